package com.mitetor.cine35mm.GCM;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.SplashActivity;
import com.mitetor.cine35mm.Utils.PreferencesManager;
import com.mitetor.cine35mm.Views.Main.MainActivity;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 29: RegistrationIntentService and MyGcmListenerService. */
public class PushTest extends AppTestCase {

    private static final String ITEM = "{\"ContinuePageTypeId\":4,\"RefId\":\"101\"}";

    /** The registration as SplashActivity starts it (forced after a renewal: SplashActivity_RENEW_APP). */
    private static void register(boolean force) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationIntentService.class)
                .putExtra(RegistrationIntentService.FORCE_TOKEN_SEND, force);
        Robolectric.buildIntentService(RegistrationIntentService.class, intent).create().handleIntent();
    }

    private static String storedToken() {
        return PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.DEVICE_TOKEN);
    }

    /** The push token that the server holds for the app's session. */
    private static String tokenOnServer() throws Exception {
        Field sessions = ApiServer.class.getDeclaredField("sessions");
        sessions.setAccessible(true);
        Object session = ((Map<?, ?>) sessions.get(server)).get(PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SERVICE_ID));
        Field token = session.getClass().getDeclaredField("pushToken");
        token.setAccessible(true);
        return (String) token.get(session);
    }

    @Test
    public void registrationSendsTheInstanceIdTokenAndKeepsIt() throws Exception {
        startSession();
        register(false);
        Application app = RuntimeEnvironment.getApplication();
        final String token = InstanceID.getInstance(app).getToken(app.getString(R.string.gcm_defaultSenderId), "GCM", null);
        assertEquals(token, storedToken());
        waitFor("the server to hold the token", () -> token.equals(tokenOnServer()));
    }

    @Test
    public void anUnchangedTokenIsSentAgainOnlyWhenForced() throws Exception {
        startSession();
        register(false);
        final String token = storedToken();
        waitFor("the server to hold the token", () -> token.equals(tokenOnServer()));

        startSession();
        register(false);
        final long until = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > until);
        assertNull(tokenOnServer());

        register(true);
        waitFor("the server to hold the token", () -> token.equals(tokenOnServer()));
        assertEquals(token, storedToken());
    }

    @Test
    public void aMessageShowsANotificationWhoseTapOpensItsItemOnTheMainScreen() throws Exception {
        Intent message = new Intent(RuntimeEnvironment.getApplication(), MyGcmListenerService.class)
                .putExtra("from", "123456789012").putExtra("alert", "Son Deniz Feneri vizyonda!").putExtra("customItem", ITEM);
        Robolectric.buildService(MyGcmListenerService.class, message).create().startCommand(0, 1);

        List<Notification> shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Son Deniz Feneri vizyonda!", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        startSession();
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        assertEquals(ITEM, PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.PUSH_ITEM));

        final MainActivity main = open(MainActivity.class, null);
        waitFor("the home screen", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("MovieDetailActivity_MOVIE_ID"));
        assertNull(PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.PUSH_ITEM));
    }
}
