/*
 * Shows the logged-in member's profile for editing inside EditProfileActivity. Creating the view
 * starts loadMemberDetail, which fills title, email and avatar and stores the member that Save
 * later changes in place and sends back. A new avatar waits in avatarBitmap until a successful
 * save or a delete. It comes either from setAvatarBitmap or from AppController.croppedAvatarBitmap
 * when the load completes. Each server call shows the shared progress dialog and dismisses it in
 * both callbacks. Because ButterKnife clears the views in onDestroyView, the callbacks check
 * getView or getActivity before touching the UI.
 */
package com.mitetor.cine35mm.Views.Profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.login.LoginManager;
import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.BottomSheet.PhotoBottomSheetDialogFragment;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberLogoutRequestModel;
import com.mitetor.cine35mm.Connection.Request.Authentication.UpdateMemberRequestModel;
import com.mitetor.cine35mm.Connection.Request.EmptyRequestModel;
import com.mitetor.cine35mm.Connection.Response.Authentication.MemberLoginResponse;
import com.mitetor.cine35mm.Connection.Response.Authentication.MemberRegisterResponse;
import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.AuthenticationService;
import com.mitetor.cine35mm.Model.Member.MemberModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.Image.ImageHelper;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Auth.ChangePasswordFragment;
import com.mitetor.cine35mm.Utils.Constants;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {

    /**
     * The six view fields are set by ProfileFragment$$ViewInjector in onCreateView and nulled in
     * onDestroyView, so they are usable only while the view exists.
     */
    @InjectView(R.id.profileFragmentMemberIV)
    ImageView profileFragmentMemberIV;

    @InjectView(R.id.profileFragmentTitleET)
    EditText profileFragmentTitleET;

    @InjectView(R.id.profileFragmentEmailET)
    EditText profileFragmentEmailET;

    @InjectView(R.id.profileFragmentChangePasswordTV)
    TextView profileFragmentChangePasswordTV;

    @InjectView(R.id.profileFragmentLogoutTV)
    TextView profileFragmentLogoutTV;

    @InjectView(R.id.profileFragmentSaveTV)
    TextView profileFragmentSaveTV;

    /**
     * This is set only from a successful member-detail response. Until then Save shows an error
     * and the avatar sheet offers delete only for a pending bitmap.
     */
    private MemberModel member;
    /**
     * A picture chosen but not yet uploaded; when non-null, Save sends it base64-encoded in place
     * of the member's profile picture URL.
     */
    private Bitmap avatarBitmap;

    /**
     * Takes no arguments; everything shown is fetched by loadMemberDetail.
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent once per fragment instance, not on every return to the screen.
        AppController.getInstance().sendGAScreenViewWithCountry("update");
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the return from the change-password back stack entry, so
        // the title is set again; the cast requires the host to be EditProfileActivity.
        super.onResume();
        ((EditProfileActivity) getActivity()).setToolbarTitle(getString(R.string.my_profile));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, null);
        // Binding must happen here, before onViewCreated reads the fields.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Logout needs confirmation; only the positive button calls logoutMember, and cancel just
        // closes the dialog.
        profileFragmentLogoutTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getActivity())
                        .content(getString(R.string.logout_confirmation))
                        .positiveText(getString(R.string.logout))
                        .negativeText(getString(R.string.cancel))
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                logoutMember();
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                            }
                        }).show();
            }
        });

        profileFragmentSaveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = profileFragmentTitleET.getText().toString();
                String email = profileFragmentEmailET.getText().toString();

                // Checks run in order and only the first failure is shown; for example an empty
                // title with a malformed email shows the fill-fields message, not the email one.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(email)) {
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), getString(R.string.please_fill_necessary_fields));
                }
                else if (!Utils.isEmailValid(email)) {
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), getString(R.string.please_enter_a_valid_email_address));
                }
                else if (member == null) {
                    // The member detail has not loaded, so there is no member to update.
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), getString(R.string.unexpected_error_occured));
                }
                else {
                    AppController.getInstance().sendGAEvent("Profile Actions", "Profile Save Action");
                    ProgressDialogManager.getInstance().showProgressDialog(getActivity());
                    // The loaded member object itself is changed and sent whole, so fields the
                    // form does not show keep their loaded values.
                    member.setTitle(title);
                    member.setEmail(email);
                    // Without a pending bitmap the member keeps its loaded URL, or null after a
                    // delete, so a delete followed by Save sends no picture.
                    if (avatarBitmap != null) {
                        member.setProfilePictureUrl(ImageHelper.getBase64EncodedStringFromBitmap(avatarBitmap));
                    }
                    UpdateMemberRequestModel updateMemberRequestModel = new UpdateMemberRequestModel();
                    updateMemberRequestModel.setMember(member);

                    RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class).memberUpdate(updateMemberRequestModel).enqueue(new Callback<MemberRegisterResponse>() {
                        @Override
                        public void onResponse(Call<MemberRegisterResponse> call, Response<MemberRegisterResponse> response) {
                            ProgressDialogManager.getInstance().dismissProgressDialog();

                            // On success both copies of the pending bitmap are cleared so a later
                            // load shows the server picture, and the app-wide member is replaced
                            // by the one the server returned.
                            if (response.body().isSuccess()) {
                                AppController.getInstance().croppedAvatarBitmap = null;
                                avatarBitmap = null;
                                AppController.getInstance().setLoggedInMember(response.body().getData().getMember());
                                if (getActivity() != null) {
                                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), getString(R.string.update_member_successful));
                                }
                            }
                            else if (getActivity() != null) {
                                SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), response.body().getResultMessage());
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
        });

        loadMemberDetail();
    }

    /**
     * Reached through the debounced listener from the injector. Replacing this fragment and adding
     * the transaction to the back stack makes Back return here with a new view, which reloads the
     * member.
     */
    @OnClick(R.id.profileFragmentChangePasswordTV)
    void onChangePassword() {
        AppController.getInstance().sendGAEvent("Profile Actions", "Profile Change Password Action");
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.activityProfileContainer, ChangePasswordFragment.newInstance());
        fragmentTransaction.addToBackStack("ChangePasswordFragment");
        fragmentTransaction.commit();
    }

    @OnClick(R.id.profileFragmentMemberIV)
    void onAvatarClick() {

        // A new sheet is built on each click so its delete button reflects the current avatar
        // state.
        final PhotoBottomSheetDialogFragment bottomSheetDialogFragment = new PhotoBottomSheetDialogFragment();

        // Delete is offered only when there is a pending bitmap or a saved picture URL (of a loaded
        // member).
        if (avatarBitmap != null || (member != null && !TextUtils.isEmpty(member.getProfilePictureUrl()))) {
            bottomSheetDialogFragment.setDeleteButtonVisible(true);
        }
        else {
            bottomSheetDialogFragment.setDeleteButtonVisible(false);
        }

        // The listener is attached right after show; its methods run only on later taps in the
        // sheet.
        bottomSheetDialogFragment.show(getChildFragmentManager(), "dialog");
        bottomSheetDialogFragment.setPhotoBottomSheetDialogInterfaceListener(new PhotoBottomSheetDialogFragment.PhotoBottomSheetDialogInterface() {
            @Override
            public void onCamera() {
                // The sheet is dismissed before control passes to the host activity's camera flow.
                bottomSheetDialogFragment.dismiss();
                ((EditProfileActivity) getActivity()).tryToOpenCameraForAvatar();
            }

            @Override
            public void onPick() {
                bottomSheetDialogFragment.dismiss();
                ((EditProfileActivity) getActivity()).tryToOpenGalleryMenu();
            }

            @Override
            public void onDelete() {
                bottomSheetDialogFragment.dismiss();
                // Both copies are cleared so the next load does not restore the cropped picture,
                // and the member's URL is nulled so Save stops sending the old one.
                avatarBitmap = null;
                AppController.getInstance().croppedAvatarBitmap = null;
                if (member != null)
                    member.setProfilePictureUrl(null);
                profileFragmentMemberIV.setImageResource(R.drawable.icon_profile);
            }
        });
    }

    /**
     * Fetches the logged-in member and fills the form. A cropped bitmap left in AppController
     * takes priority over the server picture.
     */
    private void loadMemberDetail() {
        ProgressDialogManager.getInstance().showProgressDialog(getActivity());

        // The details request carries no fields of its own; the server identifies the member some
        // other way.
        RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class).getMemberDetail(new EmptyRequestModel()).enqueue(new Callback<MemberLoginResponse>() {
            @Override
            public void onResponse(Call<MemberLoginResponse> call, Response<MemberLoginResponse> response) {
                // The dialog is dismissed before the view check so it closes even when the screen
                // is gone.
                ProgressDialogManager.getInstance().dismissProgressDialog();
                // Once the user has left the screen its view fields are reset; a new view loads the
                // member again.
                if (getView() == null)
                    return;

                if (response.body().isSuccess()) {
                    // This becomes the object Save edits; until it arrives, Save reports an error.
                    member = response.body().getData().getMember();

                    profileFragmentTitleET.setText(response.body().getData().getMember().getTitle());
                    profileFragmentEmailET.setText(response.body().getData().getMember().getEmail());

                    // For example, a picture cropped before the view was rebuilt still waits in
                    // AppController, so it is shown again and re-armed as avatarBitmap for the
                    // next Save.
                    if (AppController.getInstance().croppedAvatarBitmap == null) {
                        // Only a null URL falls back to the default icon; Picasso loads any other
                        // value.
                        if (response.body().getData().getMember().getProfilePictureUrl() != null) {
                            // Loading with the application context keeps the request from
                            // depending on the host activity.
                            Picasso.with(AppController.getInstance()).load(response.body().getData().getMember().getProfilePictureUrl()).into(profileFragmentMemberIV);
                        }
                        else {
                            profileFragmentMemberIV.setImageResource(R.drawable.icon_profile);
                        }
                    }
                    else {
                        avatarBitmap = AppController.getInstance().croppedAvatarBitmap;
                        profileFragmentMemberIV.setImageBitmap(AppController.getInstance().croppedAvatarBitmap);
                    }
                }
                else {
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), response.body().getResultMessage());
                }
            }

            @Override
            public void onFailure(Call<MemberLoginResponse> call, Throwable t) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                if (getActivity() != null)
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }

    /**
     * On success clears the app-wide member, ends the Facebook login session, broadcasts
     * LOGOUT_INTENT_ACTION to other receivers and closes the host; on failure only a message is
     * shown.
     */
    private void logoutMember() {
        ProgressDialogManager.getInstance().showProgressDialog(getActivity());
        RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class).memberLogout(new MemberLogoutRequestModel()).enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                ProgressDialogManager.getInstance().dismissProgressDialog();

                if (response.body().isSuccess()) {
                    // The analytics event is recorded only for a logout the server accepted.
                    AppController.getInstance().sendGAEvent("Profile Actions", "Profile Logout Action");
                    AppController.getInstance().setLoggedInMember(null);
                    LoginManager.getInstance().logOut();

                    Intent intent = new Intent();
                    intent.setAction(Constants.LOGOUT_INTENT_ACTION);
                    AppController.getInstance().sendBroadcast(intent);

                    // The host activity closes because there is no logged-in member left to show,
                    // unless the user has already left it.
                    if (getActivity() != null)
                        getActivity().finish();
                }
                else if (getActivity() != null) {
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), response.body().getResultMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                if (getActivity() != null)
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, which is why the async callbacks check getView or getActivity
        // first.
        ButterKnife.reset(this);
    }

    /**
     * Called with a newly chosen picture; it writes to the image view first, so it needs a bound
     * view. It leaves AppController.croppedAvatarBitmap unchanged.
     */
    public void setAvatarBitmap(Bitmap bitmap) {
        profileFragmentMemberIV.setImageBitmap(bitmap);
        avatarBitmap = bitmap;
    }
}
