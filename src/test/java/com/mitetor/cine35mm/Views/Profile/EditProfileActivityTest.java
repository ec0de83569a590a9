/*
 * Robolectric tests of the edit profile screen and its change password fragment, run against the
 * test server. Helpers drive the screen through its fields, its logout dialog and the avatar photo
 * sheet, while auth and serverMember query the server directly to confirm what was actually saved.
 * Tests that change the demo member put the title, picture or password back in finally blocks, so
 * later tests start from the seed data. The avatar tests also follow the picture through the
 * permission request, the picker or camera result, and the cropper, which hands its bitmap back
 * through a static field on AppController.
 */
package com.mitetor.cine35mm.Views.Profile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Connection.Request.Authentication.ChangePasswordRequestModel;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberLoginRequestModel;
import com.mitetor.cine35mm.Connection.Request.Authentication.UpdateMemberRequestModel;
import com.mitetor.cine35mm.Connection.Request.EmptyRequestModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.AuthenticationService;
import com.mitetor.cine35mm.Model.Member.MemberModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.Enums;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Auth.ChangePasswordFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23 (edit profile, avatar, log out) and 24 (change password). */
public class EditProfileActivityTest extends AppTestCase {

    /**
     * A new service proxy on each call, so it always uses the adapter pointAt last set.
     */
    private static AuthenticationService auth() {
        return RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class);
    }

    /**
     * The member as the server holds it, used to confirm saves without trusting the screen.
     */
    private static MemberModel serverMember() throws Exception {
        return auth().getMemberDetail(new EmptyRequestModel()).execute().body().getData().getMember();
    }

    /** The profile screen once its member detail is in. */
    private static EditProfileActivity open() throws Exception {
        return loaded(Robolectric.setupActivity(EditProfileActivity.class));
    }

    /**
     * The email field is filled only when the member detail reply arrives, so a non-empty field
     * marks the screen as loaded.
     */
    private static EditProfileActivity loaded(EditProfileActivity activity) throws Exception {
        final EditText email = (EditText) activity.findViewById(R.id.profileFragmentEmailET);
        waitFor("the member detail", () -> email.getText().length() > 0);
        return activity;
    }

    private static void logout(EditProfileActivity activity) {
        // The tap only opens a confirmation dialog; logout happens on its positive button.
        activity.findViewById(R.id.profileFragmentLogoutTV).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static void save(EditProfileActivity activity, String title, String email) {
        ((EditText) activity.findViewById(R.id.profileFragmentTitleET)).setText(title);
        ((EditText) activity.findViewById(R.id.profileFragmentEmailET)).setText(email);
        // Validation runs in the screen on this tap, before any request is sent.
        activity.findViewById(R.id.profileFragmentSaveTV).performClick();
    }

    /** Puts the demo member's title and seed picture back: no picture first drops an uploaded one. */
    private static void restoreDemo(String pictureUrl) throws Exception {
        // Title and email are reset to the seed values, whatever the test left behind.
        MemberModel me = serverMember();
        me.setTitle("Deniz Demir");
        me.setEmail(DEMO_EMAIL);
        UpdateMemberRequestModel model = new UpdateMemberRequestModel();
        model.setMember(me);
        // Two updates: the first, with no picture, drops an uploaded one; the second sets the
        // given URL again. The same model is sent both times, with the picture changed in between.
        me.setProfilePictureUrl(null);
        auth().memberUpdate(model).execute();
        me.setProfilePictureUrl(pictureUrl);
        auth().memberUpdate(model).execute();
    }

    /** Taps the avatar and then an entry of the photo sheet; tells whether the sheet offered delete. */
    private static boolean avatarSheet(EditProfileActivity activity, int entry) throws Exception {
        activity.findViewById(R.id.profileFragmentMemberIV).performClick();
        // The sheet is a DialogFragment tagged "dialog" in the child fragment manager of the
        // fragment in the container, not in the activity's manager.
        final FragmentManager fm = container(activity).getChildFragmentManager();
        waitFor("the photo sheet", () -> fm.findFragmentByTag("dialog") != null);
        Dialog sheet = ((DialogFragment) fm.findFragmentByTag("dialog")).getDialog();
        // The delete entry's visibility is read before the tap, because the tap may close the
        // sheet.
        boolean delete = sheet.findViewById(R.id.photoBottomSheetDeleteTV).isShown();
        sheet.findViewById(entry).performClick();
        return delete;
    }

    @Test
    public void showsMemberAndSavesTitleAfterTheChecks() throws Exception {
        startMemberSession();
        // Kept so the finally block can restore the same picture.
        String picture = serverMember().getProfilePictureUrl();
        try {
            EditProfileActivity activity = open();
            assertEquals("Deniz Demir", ((EditText) activity.findViewById(R.id.profileFragmentTitleET)).getText().toString());
            assertEquals(DEMO_EMAIL, ((EditText) activity.findViewById(R.id.profileFragmentEmailET)).getText().toString());

            // The checks run in this order: empty field, then email format, then the server's
            // duplicate-email reply. The server title must still be unchanged after all three.
            save(activity, "", DEMO_EMAIL);
            waitForText(activity, activity.getString(R.string.please_fill_necessary_fields));
            save(activity, "Deniz D.", "demo@cine35mm");
            waitForText(activity, activity.getString(R.string.please_enter_a_valid_email_address));
            save(activity, "Deniz D.", "ayse@cine35mm.test");
            waitForText(activity, "Bu e-posta adresi zaten kayıtlı.");
            assertEquals("Deniz Demir", serverMember().getTitle());

            save(activity, "Deniz D.", DEMO_EMAIL);
            waitForText(activity, activity.getString(R.string.update_member_successful));
            assertEquals("Deniz D.", serverMember().getTitle());
            // A successful save updates the locally held logged-in member too.
            assertEquals("Deniz D.", AppController.getInstance().getLoggedInMember().getTitle());
        } finally {
            restoreDemo(picture);
        }
    }

    @Test
    public void avatarDeletedThenPickedFromGalleryAndCropped() throws Exception {
        startMemberSession();
        String picture = serverMember().getProfilePictureUrl();
        // The demo member must start with a picture, or the sheet would not offer delete.
        assertNotNull(picture);
        try {
            EditProfileActivity activity = open();
            assertTrue(avatarSheet(activity, R.id.photoBottomSheetDeleteTV));
            ImageView avatar = (ImageView) activity.findViewById(R.id.profileFragmentMemberIV);
            // After delete, the avatar falls back to the placeholder resource, but nothing reaches
            // the server until Save.
            assertEquals(R.drawable.icon_profile, shadowOf(avatar.getDrawable()).getCreatedFromResId());
            save(activity, "Deniz Demir", DEMO_EMAIL);
            waitForText(activity, activity.getString(R.string.update_member_successful));
            assertNull(serverMember().getProfilePictureUrl());

            // Gallery: the storage permission is asked for, granted, then the picker's image is cropped.
            activity = open();
            assertFalse(avatarSheet(activity, R.id.photoBottomSheetPickTV));
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked.requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // The granted result is played back by hand; only then does the screen start the
            // picker.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());

            // A real PNG in the cache dir stands as the picker's result, so the screen gets a file
            // path it can read.
            File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
            Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
            // The cropper receives the picked image's file path, not its content URI.
            assertEquals(image.getPath(), crop.getStringExtra(AvatarImageCropperActivity.EXTRA_PHOTO_PATH));

            // The cropper is built from the exact intent the profile screen started, then the test
            // waits until its image has been decoded into a BitmapDrawable.
            final AvatarImageCropperActivity cropper = Robolectric.buildActivity(AvatarImageCropperActivity.class, crop).setup().get();
            final ImageView cropped = (ImageView) ((ViewGroup) cropper.findViewById(R.id.CropImageView)).getChildAt(0);
            waitFor("the image in the cropper", () -> cropped.getDrawable() instanceof BitmapDrawable);
            cropper.findViewById(R.id.okTV).performClick();
            waitForClose(cropper);
            // OK must finish the cropper with RESULT_OK; its result intent is then passed back to
            // the profile screen.
            assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
            shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
            avatar = (ImageView) activity.findViewById(R.id.profileFragmentMemberIV);
            // The avatar shows the very bitmap the cropper left in
            // AppController.croppedAvatarBitmap. This state is shared between the two screens, so
            // it is cleared in finally.
            assertSame(AppController.getInstance().croppedAvatarBitmap, ((BitmapDrawable) avatar.getDrawable()).getBitmap());

            save(activity, "Deniz Demir", DEMO_EMAIL);
            waitForText(activity, activity.getString(R.string.update_member_successful));
            // The cropped picture is uploaded on Save and the server stores it under its avatar
            // media path.
            assertTrue(serverMember().getProfilePictureUrl().contains("/media/avatar/"));
        } finally {
            AppController.getInstance().croppedAvatarBitmap = null;
            restoreDemo(picture);
        }
    }

    @Test
    public void logoutAsksFirstThenClearsTheMember() throws Exception {
        startMemberSession();
        final EditProfileActivity activity = open();
        // The negative button must keep both the member and the screen.
        activity.findViewById(R.id.profileFragmentLogoutTV).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertNotNull(AppController.getInstance().getLoggedInMember());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.profileFragmentLogoutTV).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirmed logout closes the screen, clears the member, ends the server session so member
        // detail fails, and sends the logout broadcast.
        waitForClose(activity);
        assertNull(AppController.getInstance().getLoggedInMember());
        assertFalse(auth().getMemberDetail(new EmptyRequestModel()).execute().body().isSuccess());
        boolean broadcast = false;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            broadcast |= "com.mitetor.cine35mm.LOGOUT_INTENT_ACTION".equals(i.getAction());
        assertTrue(broadcast);
    }

    @Test
    public void serverErrorsShowTheErrorAndKeepTheScreen() throws Exception {
        startMemberSession();
        serverAnswersWithErrors();
        // Built without open(), because with error replies the email field never fills and loaded
        // would time out.
        EditProfileActivity failed = Robolectric.setupActivity(EditProfileActivity.class);
        String error = failed.getString(R.string.unexpected_error_occured);
        waitForText(failed, error);
        // No member loaded: the photo sheet offers no delete, and Save says it failed.
        assertFalse(avatarSheet(failed, R.id.photoBottomSheetCancelTV));
        save(failed, "Deniz D.", DEMO_EMAIL);
        waitForText(failed, error);

        // pointAt restores normal replies so the next screen can load before errors are switched
        // on again.
        pointAt(server.baseUrl());
        EditProfileActivity activity = open();
        serverAnswersWithErrors();
        save(activity, "Deniz D.", DEMO_EMAIL);
        // All replies are drained so the error shown is known to come from the save.
        waitForReplies();
        waitForText(activity, error);
        logout(activity);
        waitForReplies();
        // A failed logout keeps the screen and the logged-in member.
        assertFalse(activity.isFinishing());
        assertNotNull(AppController.getInstance().getLoggedInMember());
        pointAt(server.baseUrl());
        // Normal replies are restored first, so the server can confirm the failed save changed
        // nothing.
        assertEquals("Deniz Demir", serverMember().getTitle());
    }

    @Test
    public void repliesAfterLeavingTheScreenCrashNothing() throws Exception {
        startMemberSession();
        try {
            // The member detail.
            server.holdReplies();
            // The member detail reply is held and the screen torn down before it arrives.
            leaveBeforeTheReply(Robolectric.buildActivity(EditProfileActivity.class).setup());

            // A failed save.
            ActivityController<EditProfileActivity> controller = Robolectric.buildActivity(EditProfileActivity.class).setup();
            // Loaded with normal replies first, so only the save is answered with an error.
            loaded(controller.get());
            serverAnswersWithErrors();
            server.holdReplies();
            save(controller.get(), "Deniz D.", DEMO_EMAIL);
            leaveBeforeTheReply(controller);

            // A failed password change.
            pointAt(server.baseUrl());
            controller = Robolectric.buildActivity(EditProfileActivity.class).setup();
            final EditProfileActivity activity = loaded(controller.get());
            activity.findViewById(R.id.profileFragmentChangePasswordTV).performClick();
            // The password screen replaces ProfileFragment in the same container.
            waitFor("the change password screen", () -> container(activity) instanceof ChangePasswordFragment);
            serverAnswersWithErrors();
            server.holdReplies();
            changePassword(activity, DEMO_PASSWORD, "yeni5678", "yeni5678");
            leaveBeforeTheReply(controller);

            // The logout.
            pointAt(server.baseUrl());
            controller = Robolectric.buildActivity(EditProfileActivity.class).setup();
            // The logout request is held, so its reply reaches a screen that is already gone.
            loaded(controller.get());
            server.holdReplies();
            logout(controller.get());
            leaveBeforeTheReply(controller);
        } finally {
            // Releasing delivers every held reply to screens that are already destroyed; the test
            // passes only if none of them throws.
            server.releaseReplies();
        }
        // The logout whose screen was gone still ends with no logged-in member.
        assertNull(AppController.getInstance().getLoggedInMember());
    }

    @Test
    public void cameraPhotoReachesTheCropperAfterTheProcessWasKilled() throws Exception {
        startMemberSession();
        EditProfileActivity activity = open();
        // Camera permission is granted first, so the camera entry starts the capture at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        avatarSheet(activity, R.id.photoBottomSheetCameraTV);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo is written to the file named in EXTRA_OUTPUT, as the camera app would.
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // The system kills the process while the camera app is open: the statics start anew, and
        // the screen is made again when the photo comes back.
        Field imageUri = EditProfileActivity.class.getDeclaredField("imageUri");
        // imageUri is a static field, so it is reset on no instance, just as a new process would
        // start it.
        imageUri.setAccessible(true);
        imageUri.set(null, null);
        // A new screen gets the capture result. The crop intent must still carry the photo's path,
        // so that path cannot come from the cleared static.
        EditProfileActivity again = Robolectric.setupActivity(EditProfileActivity.class);
        shadowOf(again).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(photo.getPath(), crop.getStringExtra(AvatarImageCropperActivity.EXTRA_PHOTO_PATH));
    }

    private static boolean canLogIn(String password) throws Exception {
        MemberLoginRequestModel model = new MemberLoginRequestModel();
        model.setAuthorizationType(Enums.AuthorizationTypes.Email.getValue());
        model.setEmail(DEMO_EMAIL);
        model.setPassword(password);
        model.setHash(Utils.generateHashedString(DEMO_EMAIL));
        // Success of a fresh login with the demo email and the given password.
        return auth().memberLogin(model).execute().body().isSuccess();
    }

    private static void changePassword(EditProfileActivity activity, String old, String password, String repeat) {
        ((EditText) activity.findViewById(R.id.changePasswordFragmentOldPasswordET)).setText(old);
        ((EditText) activity.findViewById(R.id.changePasswordFragmentNewPasswordET)).setText(password);
        ((EditText) activity.findViewById(R.id.changePasswordFragmentNewPasswordRepeatET)).setText(repeat);
        // The change password fragment checks the fields on this tap.
        activity.findViewById(R.id.changePasswordFragmentSaveTV).performClick();
    }

    @Test
    public void changePasswordChecksFieldsAndTheOldPassword() throws Exception {
        startMemberSession();
        final EditProfileActivity activity = open();
        activity.findViewById(R.id.profileFragmentChangePasswordTV).performClick();
        waitFor("the change password screen", () -> container(activity) instanceof ChangePasswordFragment);
        try {
            // The checks run in this order: empty fields, then mismatched repeat, then the
            // server's reply for a wrong old password.
            changePassword(activity, DEMO_PASSWORD, "", "");
            waitForText(activity, activity.getString(R.string.please_fill_necessary_fields));
            changePassword(activity, DEMO_PASSWORD, "yeni5678", "yeni5679");
            waitForText(activity, activity.getString(R.string.password_mismatch));
            changePassword(activity, "wrong", "yeni5678", "yeni5678");
            waitForText(activity, "Mevcut şifreniz hatalı.");
            // A rejected change leaves the old password working.
            assertTrue(canLogIn(DEMO_PASSWORD));

            changePassword(activity, DEMO_PASSWORD, "yeni5678", "yeni5678");
            waitForText(activity, "Şifreniz değiştirildi.");
            // On success the fragment shows the server's message and returns to ProfileFragment.
            waitFor("the profile again", () -> container(activity) instanceof ProfileFragment);
            assertTrue(canLogIn("yeni5678"));
            assertFalse(canLogIn(DEMO_PASSWORD));
        } finally {
            // Changes the password back through the API with the session still open, so later
            // tests can log in with the demo password.
            ChangePasswordRequestModel model = new ChangePasswordRequestModel();
            model.setOldPassword("yeni5678");
            model.setNewPassword(DEMO_PASSWORD);
            model.setNewPasswordRepeat(DEMO_PASSWORD);
            auth().changePassword(model).execute();
        }
        assertTrue(canLogIn(DEMO_PASSWORD));
    }

    private static Fragment container(EditProfileActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activityProfileContainer);
    }
}
