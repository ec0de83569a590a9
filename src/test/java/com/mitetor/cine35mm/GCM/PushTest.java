/*
 * Drives the app's push handling under Robolectric. launch runs SplashActivity from a start intent
 * and then the registration service it started, and the tests compare the Instance ID token with
 * what the preferences and the server hold. Incoming messages go through MyGcmListenerService as
 * Google would hand them over. tap follows a shown notification back through SplashActivity and
 * MainActivity to whatever screen MainActivity starts. The server's copy of the token is read by
 * reflection from ApiServer's sessions, under the SERVICE_ID the app stored.
 */
package com.mitetor.cine35mm.GCM;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.SplashActivity;
import com.mitetor.cine35mm.Utils.PreferencesManager;
import com.mitetor.cine35mm.Views.CastDetail.CastDetailActivity;
import com.mitetor.cine35mm.Views.Critics.CriticDetailActivity;
import com.mitetor.cine35mm.Views.Main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 29: RegistrationIntentService and MyGcmListenerService. */
public class PushTest extends AppTestCase {

    /**
     * SplashActivity's start and the registration service it starts, which the device runs once
     * the splash screen has its session (Instance ID's call to Google is slower than the API's).
     */
    private static void launch(Intent start) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing first makes the next started service the one this splash starts, not one left
        // over from an earlier launch.
        shadowOf(app).clearStartedServices();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, RegistrationIntentService.class), registration.getComponent());
        waitForMainActivity(splash);
        // handleIntent runs the service's work synchronously on this thread, after the splash has
        // its session.
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
    }

    private static String storedToken() {
        return PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.DEVICE_TOKEN);
    }

    /** The push token that the server holds for the app's session. */
    private static String tokenOnServer() throws Exception {
        Field sessions = ApiServer.class.getDeclaredField("sessions");
        sessions.setAccessible(true);
        // Throws if the server has no session under the stored SERVICE_ID, and gives null when
        // that session holds no token.
        Object session = ((Map<?, ?>) sessions.get(server)).get(PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SERVICE_ID));
        Field token = session.getClass().getDeclaredField("pushToken");
        token.setAccessible(true);
        return (String) token.get(session);
    }

    @Test
    public void theLauncherStartRegistersTheInstanceIdTokenAndKeepsIt() throws Exception {
        launch(launcherIntent());
        Application app = RuntimeEnvironment.getApplication();
        // Asks Instance ID for the token with the same sender id and scope, so it must equal what
        // registration stored.
        final String token = InstanceID.getInstance(app).getToken(app.getString(R.string.gcm_defaultSenderId), "GCM", null);
        assertEquals(token, storedToken());
        // The server side is waited for rather than asserted at once, because the send may still
        // be under way after handleIntent returns.
        waitFor("the server to hold the token", () -> token.equals(tokenOnServer()));
    }

    @Test
    public void anUnchangedTokenIsSentAgainOnlyWhenForced() throws Exception {
        launch(launcherIntent());
        final String token = storedToken();
        waitFor("the server to hold the token", () -> token.equals(tokenOnServer()));

        launch(launcherIntent());
        // The token has not changed on the second launch, so nothing should reach the server.
        // Waiting one second gives any stray send time to arrive before the null check.
        final long until = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > until);
        assertNull(tokenOnServer());

        // RENEW_APP makes the app send the same token again, and the stored token stays as it was.
        launch(launcherIntent().putExtra(SplashActivity.RENEW_APP, true));
        waitFor("the server to hold the token", () -> token.equals(tokenOnServer()));
        assertEquals(token, storedToken());
    }

    /** A GCM message as Google's service hands it to the app. */
    private static void receive(String alert, String item) {
        Intent message = new Intent(RuntimeEnvironment.getApplication(), MyGcmListenerService.class)
                .putExtra("from", "123456789012").putExtra("alert", alert);
        // customItem is left out when item is null, as in a plain message.
        if (item != null)
            message.putExtra("customItem", item);
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        Robolectric.buildService(MyGcmListenerService.class, message).create().startCommand(0, 1);
    }

    /**
     * Taps the notification that shows this text: the app starts at the splash screen with the
     * notification's intent, then the home screen opens what it carries. Gives the screen that the
     * home screen started, or null.
     */
    private static Intent tap(String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Notification shown : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications())
            if (text.equals(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString()))
                shown.contentIntent.send();
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        // The splash gets the notification's intent, so the pushed item travels through to
        // MainActivity, which acts on it once the home screen is up.
        final MainActivity main = open(MainActivity.class, waitForMainActivity(splash));
        waitFor("the home screen", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        // The stored push item must be empty once the home screen is up, so each tap opens only
        // its own item.
        assertNull(PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.PUSH_ITEM));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachMessageShowsANotificationWhoseTapOpensItsOwnItem() throws Exception {
        // ContinuePageTypeId 10 with RefId 201 must open the cast screen and 8 with 502 the critic
        // screen; the third message carries no item.
        receive("Elena Marsh'ın yeni filmi", "{\"ContinuePageTypeId\":10,\"RefId\":\"201\"}");
        receive("Yeni eleştiri", "{\"ContinuePageTypeId\":8,\"RefId\":\"502\"}");
        receive("Hoş geldiniz", null);
        assertEquals(3, shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().size());

        assertOpens(tap("Elena Marsh'ın yeni filmi"), CastDetailActivity.class, "CastDetailActivity_SELECTED_CAST_ID", "201");
        assertOpens(tap("Yeni eleştiri"), CriticDetailActivity.class, "CriticDetailActivity_SELECTED_ARTICLE_ID", "502");
        // A message without an item opens nothing beyond the home screen.
        assertNull(tap("Hoş geldiniz"));
    }
}
