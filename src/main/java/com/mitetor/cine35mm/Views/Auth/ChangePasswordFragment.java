package com.mitetor.cine35mm.Views.Auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Edittexts.RegularFontEdittext;
import com.mitetor.cine35mm.Connection.Request.Authentication.ChangePasswordRequestModel;
import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.AuthenticationService;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Profile.EditProfileActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the logged-in member's password. ProfileFragment puts it on EditProfileActivity's back
 * stack, so a successful change pops back to the profile.
 */
public class ChangePasswordFragment extends Fragment {

    private RegularFontEdittext oldPasswordET, newPasswordET, newPasswordRepeatET;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppController.getInstance().sendGAScreenViewWithCountry("change-password");
    }

    @Override
    public void onResume() {
        super.onResume();
        ((EditProfileActivity) getActivity()).setToolbarTitle(getString(R.string.change_password));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, null);
        oldPasswordET = (RegularFontEdittext) view.findViewById(R.id.changePasswordFragmentOldPasswordET);
        newPasswordET = (RegularFontEdittext) view.findViewById(R.id.changePasswordFragmentNewPasswordET);
        newPasswordRepeatET = (RegularFontEdittext) view.findViewById(R.id.changePasswordFragmentNewPasswordRepeatET);
        view.findViewById(R.id.changePasswordFragmentSaveTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
        return view;
    }

    private void changePassword() {
        String oldPassword = oldPasswordET.getText().toString();
        String newPassword = newPasswordET.getText().toString();
        String newPasswordRepeat = newPasswordRepeatET.getText().toString();

        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(newPasswordRepeat)) {
            SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), getString(R.string.please_fill_necessary_fields));
            return;
        }
        if (!newPassword.equals(newPasswordRepeat)) {
            SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), getString(R.string.password_mismatch));
            return;
        }

        ProgressDialogManager.getInstance().showProgressDialog(getActivity());
        ChangePasswordRequestModel requestModel = new ChangePasswordRequestModel();
        requestModel.setOldPassword(oldPassword);
        requestModel.setNewPassword(newPassword);
        requestModel.setNewPasswordRepeat(newPasswordRepeat);
        RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class).changePassword(requestModel).enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                // The fragment may be detached by the time this callback runs.
                if (getActivity() == null)
                    return;
                SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), response.body().getResultMessage());
                if (response.body().isSuccess())
                    getActivity().getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                // The fragment may be detached by the time this callback runs.
                if (getActivity() != null)
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }
}
