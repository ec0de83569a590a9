/*
 * Registration screen hosted by LoginActivity: it collects a name, an email, the password twice,
 * an agreement switch and an optional avatar, checks them locally and sends a register request. An
 * optional login request in the arguments pre-fills email and name, and when it carries a profile
 * id the request uses the Facebook authorization type instead of Email. The avatar comes from
 * AppController's shared cropped bitmap, from setAvatarBitmap, or is cleared through the photo
 * bottom sheet, and is sent base64-encoded. On a successful reply the member is stored, a login
 * broadcast goes out, and the profile screen opens while the host activity finishes.
 */
package com.mitetor.cine35mm.Views.Auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.BottomSheet.PhotoBottomSheetDialogFragment;
import com.mitetor.cine35mm.Components.Edittexts.RegularFontEdittext;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberLoginRequestModel;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberRegisterRequestModel;
import com.mitetor.cine35mm.Connection.Response.Authentication.MemberRegisterResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.AuthenticationService;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.Enums;
import com.mitetor.cine35mm.Utils.Image.ImageHelper;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Profile.ProfileDetailActivity;
import com.mitetor.cine35mm.Views.Webview.WebviewActivity;
import com.mitetor.cine35mm.Utils.Constants;
import com.makeramen.roundedimageview.RoundedImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterFragment extends Fragment {

    @InjectView(R.id.registerFragmentTitleET)
    RegularFontEdittext registerFragmentTitleET;
    @InjectView(R.id.registerFragmentEmailET)
    RegularFontEdittext registerFragmentEmailET;
    @InjectView(R.id.registerFragmentPasswordET)
    RegularFontEdittext registerFragmentPasswordET;
    @InjectView(R.id.registerFragmentRegisterTV)
    BoldFontTextView registerFragmentRegisterTV;
    @InjectView(R.id.registerFragmentPasswordRepeatET)
    RegularFontEdittext registerFragmentPasswordRepeatET;
    @InjectView(R.id.registerFragmentRegisterUserAggreementSwitch)
    SwitchCompat registerFragmentRegisterUserAggreementSwitch;
    @InjectView(R.id.registerFragmentRegisterUserAggreementTV)
    RegularFontTextView registerFragmentRegisterUserAggreementTV;
    @InjectView(R.id.registerFragmentMemberIV)
    RoundedImageView registerFragmentMemberIV;

    /**
     * Set only in onCreate from the "requestFromLogin" argument; stays null when the fragment came
     * from the no-argument newInstance.
     */
    private MemberLoginRequestModel loginRequest;

    /**
     * Avatar to send with the request. Null means no picture is sent and the bottom sheet hides
     * its delete button.
     */
    private Bitmap avatarBitmap;

    /**
     * Stores the login request as a Serializable argument, so it is kept when the system
     * re-creates the fragment; onCreate reads it back under the same key.
     */
    public static RegisterFragment newInstance(MemberLoginRequestModel loginRequest){
        RegisterFragment fragment = new RegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("requestFromLogin", loginRequest);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No arguments are set, so getArguments() is null in onCreate and loginRequest stays null.
     */
    public static RegisterFragment newInstance(){
        return new RegisterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks are needed: the fragment may have no arguments at all, or a bundle without
        // this key.
        if(getArguments() != null && getArguments().getSerializable("requestFromLogin") != null){
            loginRequest = (MemberLoginRequestModel) getArguments().getSerializable("requestFromLogin");
        }
        AppController.getInstance().sendGAScreenViewWithCountry("register");
    }

    @Override
    public void onResume() {
        super.onResume();
        ((LoginActivity)getActivity()).setToolbarTitle(getString(R.string.register));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, null);
        // Binds the annotated fields and both @OnClick methods through the generated injector; the
        // fields are only usable between this call and onDestroyView.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pre-fills from the login data; the user can still edit both fields before registering.
        if(loginRequest != null){
            registerFragmentEmailET.setText(loginRequest.getEmail());
            registerFragmentTitleET.setText(loginRequest.getName());
        }
        // The register button gets a plain listener here instead of an @OnClick binding, so unlike
        // the avatar and agreement views it has no debouncing.
        registerFragmentRegisterTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptRegister();
            }
        });

        // Shows and adopts a bitmap cropped earlier and kept on AppController, so an avatar chosen
        // before this view was created, or re-created, is both displayed and sent.
        if(AppController.getInstance().croppedAvatarBitmap != null){
            avatarBitmap = AppController.getInstance().croppedAvatarBitmap;
            registerFragmentMemberIV.setImageBitmap(AppController.getInstance().croppedAvatarBitmap);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected field; any callback that touches a view after this would find null.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.registerFragmentRegisterUserAggreementTV)
    void onAggreementClicked(){
        // Logs the event, then opens WebviewActivity with the agreement page address under the
        // "WebviewActivity_url" extra.
        AppController.getInstance().sendGAEvent("Register Actions", "Register Aggrement Action");
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("WebviewActivity_url", "http://www.moviehub.example/privacy");
        startActivity(intent);
    }

    @OnClick(R.id.registerFragmentMemberIV)
    void onAvatarClick(){
        final PhotoBottomSheetDialogFragment addPhotoBottomSheetDialogFragment = new PhotoBottomSheetDialogFragment();
        // Delete is offered only when there is an avatar to remove.
        if(avatarBitmap == null)
            addPhotoBottomSheetDialogFragment.setDeleteButtonVisible(false);
        else
            addPhotoBottomSheetDialogFragment.setDeleteButtonVisible(true);
        addPhotoBottomSheetDialogFragment.show(getChildFragmentManager(), "dialog");
        addPhotoBottomSheetDialogFragment.setPhotoBottomSheetDialogInterfaceListener(new PhotoBottomSheetDialogFragment.PhotoBottomSheetDialogInterface(){

            @Override
            public void onDelete() {
                addPhotoBottomSheetDialogFragment.dismiss();
                avatarBitmap = null;
                AppController.getInstance().croppedAvatarBitmap = null;
                registerFragmentMemberIV.setImageResource(R.drawable.icon_profile);
            }

            @Override
            public void onCamera() {
                addPhotoBottomSheetDialogFragment.dismiss();
                ((LoginActivity)getActivity()).tryToOpenCameraForAvatar();
            }

            @Override
            public void onPick() {
                addPhotoBottomSheetDialogFragment.dismiss();
                ((LoginActivity)getActivity()).tryToOpenGalleryMenu();
            }
        });
    }

    /**
     * Checks run in a fixed order and only the first failing rule is reported: empty fields, email
     * format, password match, then the agreement switch. For example, an empty name with a
     * malformed email shows only the fill-in message.
     */
    private void attemptRegister() {
        String title = registerFragmentTitleET.getText().toString();
        String email = registerFragmentEmailET.getText().toString();
        String password = registerFragmentPasswordET.getText().toString();
        String passwordrepeat = registerFragmentPasswordRepeatET.getText().toString();
        // TextUtils.isEmpty treats only "" as empty, so a value of spaces passes this check.
        if(TextUtils.isEmpty(title)||TextUtils.isEmpty(email)||TextUtils.isEmpty(password)||
                TextUtils.isEmpty(passwordrepeat)) {
            SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), getString(R.string.please_fill_necessary_fields));
            return;
        }
        else if(!Utils.isEmailValid(email)) {
            SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), getString(R.string.please_enter_a_valid_email_address));
            return;
        }
        else if(!password.equals(passwordrepeat)) {
            SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), getString(R.string.password_mismatch));
            return;
        }
        else if(!registerFragmentRegisterUserAggreementSwitch.isChecked()) {
            SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), getString(R.string.user_aggreement_error));
            return;
        }
        else{
            AppController.getInstance().sendGAEvent("Register Actions", "Register Email Action");
            // The progress dialog opened here is dismissed in both onResponse and onFailure, so
            // every path out of the request closes it.
            ProgressDialogManager.getInstance().showProgressDialog(getActivity());
            MemberRegisterRequestModel requestModel = new MemberRegisterRequestModel();
            // Email type when there is no login request or it has no profile id; the Facebook type
            // only when the login request carries a profile id.
            if(loginRequest == null || loginRequest.getProfileId() == null){
                requestModel.setAuthorizationType(Enums.AuthorizationTypes.Email.getValue());
            }else{
                requestModel.setAuthorizationType(Enums.AuthorizationTypes.Facebook.getValue());
            }
            // The bitmap is encoded as a base64 string and placed in the profile picture URL field
            // of the request.
            if(avatarBitmap != null){
                requestModel.setProfilePictureUrl(ImageHelper.getBase64EncodedStringFromBitmap(avatarBitmap));
            }
            requestModel.setTitle(title);
            requestModel.setEmail(email);
            requestModel.setPassword(password);
            requestModel.setPasswordRepeat(passwordrepeat);
            // The profile id is copied whenever a login request exists, even when it is null.
            if(loginRequest != null)
                requestModel.setProfileId(loginRequest.getProfileId());
            // enqueue sends the request asynchronously; Retrofit runs the callbacks on the main
            // thread on Android, so they may touch views and the activity.
            RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class).memberRegister(requestModel).enqueue(new Callback<MemberRegisterResponse>() {
                @Override
                public void onResponse(Call<MemberRegisterResponse> call, Response<MemberRegisterResponse> response) {
                    // Dismissed before branching so the dialog closes on both outcomes.
                    ProgressDialogManager.getInstance().dismissProgressDialog();
                    // On success, the member is stored before the broadcast, so listeners see the
                    // new login. The toast uses the application context because this activity is
                    // finished right after, or the fragment is already detached (the member then
                    // stays logged in). The profile screen opens with "yes" to show the member's
                    // own profile.
                    if(response.body().isSuccess()){
                        AppController.getInstance().setLoggedInMember(response.body().getData().getMember());
                        Intent intent = new Intent(Constants.LOGIN_INTENT_ACTION);
                        AppController.getInstance().sendBroadcast(intent);
                        Toast.makeText(AppController.getInstance(), AppController.getInstance().getString(R.string.register_success_message), Toast.LENGTH_LONG).show();
                        if (getActivity() == null)
                            return;
                        Intent newIntent = new Intent(getActivity(), ProfileDetailActivity.class);
                        newIntent.putExtra(ProfileDetailActivity.MY_PROFILE, "yes");
                        getActivity().overridePendingTransition(0, 0);
                        startActivity(newIntent);
                        getActivity().finish();
                    }else {
                        // A server-side rejection: its result message is shown as sent, and only
                        // while the fragment is still attached.
                        String message = response.body().getResultMessage();
                        if (getActivity() != null)
                            SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), message);
                    }
                }

                @Override
                public void onFailure(Call<MemberRegisterResponse> call, Throwable t) {
                    ProgressDialogManager.getInstance().dismissProgressDialog();
                    if (getActivity() != null)
                        SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), Utils.getErrorString(t));
                }
            });
        }
    }

    /**
     * Updates the image view and the field together, so the view must already exist. It does not
     * write AppController's croppedAvatarBitmap, so after the view is re-created onViewCreated
     * shows whatever AppController holds.
     */
    public void setAvatarBitmap(Bitmap avatarBitmap){
        registerFragmentMemberIV.setImageBitmap(avatarBitmap);
        this.avatarBitmap = avatarBitmap;
    }
}
