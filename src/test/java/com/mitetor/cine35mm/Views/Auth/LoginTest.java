/*
 * Covers LoginActivity's email login, its Facebook button and ForgotPasswordDialogActivity, each
 * run against the test server after startSession. Screens are built with Robolectric and fields
 * are filled and buttons clicked through logIn. Outcomes are read from started intents,
 * broadcasts, snackbar or dialog text, AppController, and a direct call to the server.
 */
package com.mitetor.cine35mm.Views.Auth;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Components.Dialogs.ForgotPasswordDialogActivity;
import com.mitetor.cine35mm.Connection.Request.EmptyRequestModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.AuthenticationService;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.Constants;
import com.mitetor.cine35mm.Views.Profile.ProfileDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19 (log in) and 21 (forgot password). */
public class LoginTest extends AppTestCase {

    private static LoginActivity openLogin() {
        // An empty intent opens the login form with no extras.
        return Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
    }

    private static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.loginFragmentUsernameET)).setText(email);
        ((EditText) login.findViewById(R.id.loginFragmentPasswordET)).setText(password);
        // The click sends the request; callers wait for the outcome because the reply arrives
        // later.
        login.findViewById(R.id.loginFragmentLoginTV).performClick();
    }

    @Test
    public void emailLoginStoresMemberBroadcastsAndOpensOwnProfile() throws Exception {
        startSession();
        LoginActivity login = openLogin();
        logIn(login, DEMO_EMAIL, DEMO_PASSWORD);
        // A successful login closes the login screen before anything else is checked.
        waitForClose(login);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ProfileDetailActivity.class.getName(), next.getComponent().getClassName());
        // MY_PROFILE set to "yes" makes the profile screen show the logged-in member.
        assertEquals("yes", next.getStringExtra(ProfileDetailActivity.MY_PROFILE));
        waitForText(open(ProfileDetailActivity.class, next), "Deniz Demir");
        assertEquals("11", AppController.getInstance().getLoggedInMember().getRefId());
        boolean broadcast = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            broadcast |= Constants.LOGIN_INTENT_ACTION.equals(sent.getAction());
        assertTrue(broadcast);
        // The server now binds this session to the demo member.
        assertEquals("Deniz Demir", RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class)
                .getMemberDetail(new EmptyRequestModel()).execute().body().getData().getMember().getTitle());
    }

    @Test
    public void leavingWhileTheLoginIsOnItsWayKeepsTheLogin() throws Exception {
        startSession();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup();
        // Replies are held so the screen can be left while the login is still unanswered. The
        // finally block releases them even if a step fails, so nothing stays held.
        server.holdReplies();
        try {
            logIn(controller.get(), DEMO_EMAIL, DEMO_PASSWORD);
            leaveBeforeTheReply(controller);
        } finally {
            server.releaseReplies();
        }
        // The login is still stored after the screen has gone, but the screen that was left starts
        // nothing.
        waitFor("the login", () -> AppController.getInstance().getLoggedInMember() != null);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAndWrongPasswordShowSnackbars() throws Exception {
        startSession();
        LoginActivity login = openLogin();
        // An empty password is caught on the device before any call is made.
        logIn(login, DEMO_EMAIL, "");
        waitForText(login, login.getString(R.string.please_fill_necessary_fields));

        logIn(login, DEMO_EMAIL, "wrong");
        // A wrong password shows the server's own message, and no member is logged in.
        waitForText(login, "E-posta adresi veya şifre hatalı.");
        assertNull(AppController.getInstance().getLoggedInMember());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Facebook's own servers are not here: the button starts FacebookActivity for a result, and a
     * result that carries no login reaches the button's callback (onError: a snackbar) only if
     * LoginActivity hands it on to LoginFragment and its CallbackManager.
     */
    @Test
    public void facebookButtonResultReachesTheCallback() throws Exception {
        startSession();
        LoginActivity login = openLogin();
        login.findViewById(R.id.loginFragmentFacebookLoginButton).performClick();

        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", started.intent.getComponent().getClassName());
        // An empty result intent carries no login, so the callback takes its error path.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        waitForText(login, login.getString(R.string.unexpected_error_occured));
    }

    @Test
    public void forgotPasswordShowsTheServersMessageAndClosesOnOk() throws Exception {
        startSession();
        LoginActivity login = openLogin();
        login.findViewById(R.id.loginFragmentForgotUsernameOrPasswordTV).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordDialogActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent that the login screen started.
        ForgotPasswordDialogActivity forgot = Robolectric.buildActivity(ForgotPasswordDialogActivity.class, next).setup().get();
        ((EditText) forgot.findViewById(R.id.activityForgotPasswordEmailET)).setText(DEMO_EMAIL);
        forgot.findViewById(R.id.activityForgotPasswordSaveTV).performClick();
        MaterialDialog dialog = waitForDialog();
        assertEquals("Şifre sıfırlama bağlantısı " + DEMO_EMAIL + " adresine gönderildi.",
                dialog.getContentView().getText().toString());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // OK on the success dialog finishes the screen.
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void forgotPasswordErrorStatusShowsTheErrorAndStaysOpen() throws Exception {
        startSession();
        ForgotPasswordDialogActivity forgot = Robolectric.buildActivity(ForgotPasswordDialogActivity.class).setup().get();
        // Errors are switched on after setup, so only the reset call meets them.
        serverAnswersWithErrors();
        ((EditText) forgot.findViewById(R.id.activityForgotPasswordEmailET)).setText(DEMO_EMAIL);
        forgot.findViewById(R.id.activityForgotPasswordSaveTV).performClick();
        MaterialDialog dialog = waitForDialog();
        assertEquals(forgot.getString(R.string.unexpected_error_occured), dialog.getContentView().getText().toString());
        // On an error the screen stays open for another try.
        assertFalse(forgot.isFinishing());
    }

    @Test
    public void forgotPasswordWithEmptyEmailAsksToFillIn() throws Exception {
        startSession();
        ForgotPasswordDialogActivity forgot = Robolectric.buildActivity(ForgotPasswordDialogActivity.class).setup().get();
        // With the email empty the check fails before any request is sent.
        forgot.findViewById(R.id.activityForgotPasswordSaveTV).performClick();
        MaterialDialog dialog = waitForDialog();
        assertEquals(forgot.getString(R.string.please_fill_necessary_fields), dialog.getContentView().getText().toString());
    }
}
