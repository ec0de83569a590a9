/*
 * Exercises RegisterFragment inside LoginActivity: its field checks, the register call and what
 * follows it, and the avatar flow. That flow runs through the photo sheet, the camera or gallery,
 * and AvatarImageCropperActivity. openRegister starts a session, opens the login form and switches
 * to the register fragment, and fill sets every field and taps register in one step. Results come
 * back through ShadowActivity's started intents and receiveResult. serverMember reads the member
 * the server now ties to the session, so it is only called after a successful register.
 */
package com.mitetor.cine35mm.Views.Auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Connection.Request.EmptyRequestModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.AuthenticationService;
import com.mitetor.cine35mm.Model.Member.MemberModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.Profile.AvatarImageCropperActivity;
import com.mitetor.cine35mm.Views.Profile.ProfileDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: RegisterFragment, opened from the login screen. */
public class RegisterFragmentTest extends AppTestCase {

    /**
     * A relative path, resolved against the working directory of the test. The same picture serves
     * as both the camera output and the gallery pick.
     */
    private static final File IMAGE = new File("stubs/api/placeholder.png");

    private static LoginActivity openRegister() throws Exception {
        startSession();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        login.findViewById(R.id.loginFragmentRegisterTV).performClick();
        // Idling the main looper runs the pending fragment transaction, so the assertion sees
        // RegisterFragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.activityLoginContainer) instanceof RegisterFragment);
        return login;
    }

    private static void fill(Activity a, String title, String email, String password, String repeat, boolean agree) {
        ((EditText) a.findViewById(R.id.registerFragmentTitleET)).setText(title);
        ((EditText) a.findViewById(R.id.registerFragmentEmailET)).setText(email);
        ((EditText) a.findViewById(R.id.registerFragmentPasswordET)).setText(password);
        ((EditText) a.findViewById(R.id.registerFragmentPasswordRepeatET)).setText(repeat);
        ((CompoundButton) a.findViewById(R.id.registerFragmentRegisterUserAggreementSwitch)).setChecked(agree);
        // Every call sets all five inputs, so one fill overrides whatever an earlier one left
        // behind.
        a.findViewById(R.id.registerFragmentRegisterTV).performClick();
    }

    /** Taps the avatar and then the given item of the photo sheet; returns what that started. */
    private static ShadowActivity.IntentForResult pickAvatar(LoginActivity login, int item) {
        login.findViewById(R.id.registerFragmentMemberIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        // Lets ButterKnife's click debouncer enable clicks again, as the next frame does.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(login).getNextStartedActivityForResult();
    }

    private static String newEmail() {
        // nanoTime makes each address new, so registering it never meets the server's used-email
        // answer.
        return "new" + System.nanoTime() + "@cine35mm.test";
    }

    private static MemberModel serverMember() throws Exception {
        // Reads through a fresh service on the app's adapter, so it sees the member the server
        // ties to the session.
        return RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class)
                .getMemberDetail(new EmptyRequestModel()).execute().body().getData().getMember();
    }

    @Test
    public void cameraPhotoGoesToTheCropper() throws Exception {
        // Granted before the sheet opens, because the camera item needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LoginActivity login = openRegister();
        ShadowActivity.IntentForResult capture = pickAvatar(login, R.id.photoBottomSheetCameraTV);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the picture where the capture intent asked the camera to put it; Files.copy fails
        // if a file already exists at that path.
        Files.copy(IMAGE.toPath(), new File(output.getPath()).toPath());
        // The data is null because a capture with EXTRA_OUTPUT leaves the picture at that path.
        shadowOf(login).receiveResult(capture.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(login).getNextStartedActivityForResult();
        // The cropper gets the same path the camera wrote to.
        assertEquals(output.getPath(), crop.intent.getStringExtra(AvatarImageCropperActivity.EXTRA_PHOTO_PATH));
    }

    @Test
    public void registerShowsSuccessAndOpensOwnProfile() throws Exception {
        LoginActivity login = openRegister();
        String email = newEmail();
        fill(login, "Yeni Üye", email, "pass1234", "pass1234", true);
        // A successful register closes the screen before the checks below.
        waitForClose(login);

        assertEquals(login.getString(R.string.register_success_message), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ProfileDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yes", next.getStringExtra(ProfileDetailActivity.MY_PROFILE));
        assertEquals(email, AppController.getInstance().getLoggedInMember().getEmail());
        // The title was stored by the server, not only on the device.
        assertEquals("Yeni Üye", serverMember().getTitle());
    }

    @Test
    public void checksRunInOrderThenAUsedEmailGetsTheServersMessage() throws Exception {
        LoginActivity login = openRegister();
        // With an empty email the fill-fields message comes first.
        fill(login, "Yeni Üye", "", "pass1234", "pass1234", true);
        waitForText(login, login.getString(R.string.please_fill_necessary_fields));
        // This fill breaks three rules at once. The email message shows, so the email check runs
        // before the password and agreement checks.
        fill(login, "Yeni Üye", "not-an-email", "pass1234", "other", false);
        waitForText(login, login.getString(R.string.please_enter_a_valid_email_address));
        // A valid email leaves the mismatch, which is checked before the agreement.
        fill(login, "Yeni Üye", newEmail(), "pass1234", "other", false);
        waitForText(login, login.getString(R.string.password_mismatch));
        // Only the agreement is left off here.
        fill(login, "Yeni Üye", newEmail(), "pass1234", "pass1234", false);
        waitForText(login, login.getString(R.string.user_aggreement_error));
        assertNull(AppController.getInstance().getLoggedInMember());

        // All checks pass, so the request reaches the server, which refuses the demo address with
        // its own message.
        fill(login, "Yeni Üye", DEMO_EMAIL, "pass1234", "pass1234", true);
        waitForText(login, "Bu e-posta adresi zaten kayıtlı.");
        assertNull(AppController.getInstance().getLoggedInMember());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void errorStatusShowsTheError() throws Exception {
        LoginActivity login = openRegister();
        // Errors are switched on after openRegister, whose session needs a working server.
        serverAnswersWithErrors();
        fill(login, "Yeni Üye", newEmail(), "pass1234", "pass1234", true);
        waitForText(login, login.getString(R.string.unexpected_error_occured));
        assertNull(AppController.getInstance().getLoggedInMember());
        assertFalse(login.isFinishing());
    }

    /** Back to the login form while the registration is on its way: the new member is logged in. */
    @Test
    public void leavingWhileTheRegistrationIsOnItsWayKeepsTheNewMember() throws Exception {
        LoginActivity login = openRegister();
        String email = newEmail();
        server.holdReplies();
        try {
            fill(login, "Yeni Üye", email, "pass1234", "pass1234", true);
            // Back returns to LoginFragment while the reply is still held.
            login.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.activityLoginContainer) instanceof LoginFragment);
        } finally {
            server.releaseReplies();
        }
        // The reply, released after the fragment has gone, still logs the member in and shows the
        // success toast.
        waitFor("the new member", () -> AppController.getInstance().getLoggedInMember() != null);
        assertEquals(email, AppController.getInstance().getLoggedInMember().getEmail());
        assertEquals(login.getString(R.string.register_success_message), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The gallery pick goes to AvatarImageCropperActivity; its crop comes back to LoginActivity,
     * which sets it on RegisterFragment, and register sends it as Base64: the server keeps it.
     */
    @Test
    public void croppedGalleryAvatarIsSentWithRegister() throws Exception {
        // Granted before the sheet opens, because the gallery item needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = openRegister();
        ShadowActivity.IntentForResult pick = pickAvatar(login, R.id.photoBottomSheetPickTV);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File image = IMAGE.getAbsoluteFile();
        // A file URI for the absolute image, so the path the cropper receives equals
        // image.getPath().
        shadowOf(login).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        ShadowActivity.IntentForResult crop = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(image.getPath(), crop.intent.getStringExtra(AvatarImageCropperActivity.EXTRA_PHOTO_PATH));
        final AvatarImageCropperActivity cropper = Robolectric.buildActivity(AvatarImageCropperActivity.class, crop.intent).setup().get();
        waitFor("the picture in the cropper", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The cropper loads the picture after setup, so this waits for its drawable.
                return ((ImageView) cropper.findViewById(R.id.ImageView_image)).getDrawable() != null;
            }
        });
        cropper.findViewById(R.id.okTV).performClick();
        waitForClose(cropper);
        // The crop is left in AppController's croppedAvatarBitmap before the cropper's result goes
        // back.
        assertNotNull(AppController.getInstance().croppedAvatarBitmap);
        // The cropper's own result code and intent go to LoginActivity under the crop request, as
        // the system would deliver them.
        shadowOf(login).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        fill(login, "Avatar Üye", newEmail(), "pass1234", "pass1234", true);
        waitForClose(login);
        // The server gave the member a stored avatar URL, which shows the picture went out with
        // the register call.
        assertTrue(serverMember().getProfilePictureUrl().contains("/media/avatar/"));
    }
}
