/*
 * Collects an email address and asks the server for a password reset for it. A tap on save runs
 * requestPasswordReset. Empty input is rejected with a dialog. Otherwise the method shows the
 * shared progress dialog and enqueues a Retrofit call carrying the email and a hash of it. Both
 * callbacks dismiss the progress dialog and show a result dialog, but only the reply dialog's OK
 * closes the activity.
 */
package com.mitetor.cine35mm.Components.Dialogs;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitetor.cine35mm.Components.Edittexts.RegularFontEdittext;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Connection.Request.Authentication.ResetPasswordRequestModel;
import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.AuthenticationService;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordDialogActivity extends FragmentActivity {

	@InjectView(R.id.activityForgotPasswordEmailET)
	RegularFontEdittext activityForgotPasswordEmailET;
	@InjectView(R.id.activityForgotPasswordSaveTV)
	BoldFontTextView activityForgotPasswordSaveTV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_forgot_password_dialog);

		// Binding has to follow setContentView so that the ids exist in the activity's view tree.
		ButterKnife.inject(this);

		// Stretches the window to the full screen, overriding whatever size the activity's theme
		// would give it.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

	}

	@OnClick(R.id.activityForgotPasswordSaveTV)
	void OnSaveCliked(){
		requestPasswordReset();
	}

	// Request password reset
	private void requestPasswordReset(){
		// Only a zero-length field counts as empty. Input made only of spaces passes this check
		// and is sent.
		if(TextUtils.isEmpty(activityForgotPasswordEmailET.getText().toString())){
			new MaterialDialog.Builder(this)
					.content(getString(R.string.please_fill_necessary_fields))
					.positiveText(R.string.ok)
					.show();
		}
		else {
			// Show progress dialog
			ProgressDialogManager.getInstance().showProgressDialog(this);
			// Prepare reset password request model
			ResetPasswordRequestModel resetPasswordRequestModel = new ResetPasswordRequestModel();

			// The field text is sent exactly as typed, with no trimming.
			resetPasswordRequestModel.setEmail(activityForgotPasswordEmailET.getText().toString());

			// The hash is computed from the same field text as the email, so the two values always
			// match each other.
			resetPasswordRequestModel.setHash(Utils.generateHashedString(activityForgotPasswordEmailET.getText().toString()));

			// Get authentication service
			AuthenticationService authenticationService = RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class);

			// Request reset password
			authenticationService.resetPassword(resetPasswordRequestModel).enqueue(new Callback<BaseResponseModel>() {
				// Retrofit calls this on the main thread for any HTTP reply, so dialogs can be
				// shown directly. The progress dialog is dismissed first so it never stays up
				// behind the result.
				@Override
				public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
					ProgressDialogManager.getInstance().dismissProgressDialog();

					new MaterialDialog.Builder(ForgotPasswordDialogActivity.this)
							.content(response.body().getResultMessage())
							.positiveText(R.string.ok)
							.onPositive(new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(MaterialDialog dialog, DialogAction which) {
									// Close forgot password dialog
									ForgotPasswordDialogActivity.this.finish();
								}
							})
							.show();
				}

				// Runs when no reply arrives or the reply cannot be converted. The activity stays
				// open, so the user can correct the address and tap save again.
				@Override
				public void onFailure(Call<BaseResponseModel> call, Throwable t) {
					ProgressDialogManager.getInstance().dismissProgressDialog();

					new MaterialDialog.Builder(ForgotPasswordDialogActivity.this)
							.content(Utils.getErrorString(t))
							.positiveText(R.string.ok)
							.show();
				}
			});
		}
	}
}
