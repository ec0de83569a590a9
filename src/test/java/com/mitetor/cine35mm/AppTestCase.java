/*
 * Base for the app's Robolectric tests. One API server is started per JVM and shared by all test
 * classes, and every test ends with endProcess, which runs leftover main-looper work, points the
 * app back at that server and clears Picasso. Helpers stand in for the steps before a screen
 * (service token, home data, member login), change where the app's calls go, start activities with
 * replies held back, and drive the main looper until a condition holds, reading the screen through
 * its views. The helpers' own calls run synchronously with execute, while the app's calls have to
 * be waited for.
 */
package com.mitetor.cine35mm;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitetor.cine35mm.Components.Dialogs.CustomProgressDialog;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberLoginRequestModel;
import com.mitetor.cine35mm.Connection.Request.Authentication.ServiceAuthenticationTokenRequestModel;
import com.mitetor.cine35mm.Connection.Request.Movie.HomeDataRequestModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.AuthenticationService;
import com.mitetor.cine35mm.Connection.Service.MovieService;
import com.mitetor.cine35mm.Utils.Enums;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Main.MainActivity;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the API replacement, started once in-process. Retrofit
 * delivers its callbacks on the main looper as on a device (it looks for the Dalvik VM).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Credentials that startMemberSession logs in with.
     */
    public static final String DEMO_EMAIL = "demo@cine35mm.test";
    public static final String DEMO_PASSWORD = "demo1234";

    /**
     * Static so it outlives a single test class; null only before the first startServer.
     */
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        System.setProperty("java.vm.name", "Dalvik");
        if (server == null)
            server = ApiServer.start(0);
        // Set at the start of every class, so each class begins with the server's own URL.
        System.setProperty("cine35mm.baseUrl", server.baseUrl());
    }

    /**
     * Each test is a new start of the app; Picasso's singleton is per process on a device, so the
     * next AppController.onCreate may install its own. Tasks still due on the main looper run
     * first (ButterKnife enables clicks again through a post).
     */
    @After
    public void endProcess() throws Exception {
        // Idling first lets posted work finish against this test's objects before the URL and
        // Picasso are reset.
        shadowOf(Looper.getMainLooper()).idle();
        // Undoes loseNetwork and serverAnswersWithErrors, which last until here.
        pointAt(server.baseUrl());
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Points the app's API calls at the URL, as RestAdapterWrapper reads it. */
    protected static void pointAt(String baseUrl) {
        System.setProperty("cine35mm.baseUrl", baseUrl);
        RestAdapterWrapper.getRestAdapter(true);
    }

    /** The network fails: the app's calls go to a port where nothing answers, until the test ends. */
    protected static void loseNetwork() {
        // Port 1 on the loopback interface has no listener, so the app's calls end in onFailure.
        pointAt("http://127.0.0.1:1/");
    }

    /** The server answers every call with an HTTP error status (no such path), until the test ends. */
    protected static void serverAnswersWithErrors() {
        // Retrofit delivers such statuses to onResponse, not onFailure.
        pointAt(server.baseUrl() + "missing/");
    }

    /** What SplashActivity does before the main screen: a service token, then the home data. */
    protected static void startSession() throws Exception {
        AppController app = AppController.getInstance();
        // execute runs the call on the test thread and returns its reply, so the session is ready
        // when this method returns.
        app.setServiceId(RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class)
                .getServiceAccessToken(new ServiceAuthenticationTokenRequestModel()).execute().body().getData().getId());
        HomeDataRequestModel model = new HomeDataRequestModel();
        model.setGetCommentsOnlyInMyLanguage(true);
        app.setHomeDataModel(RestAdapterWrapper.getRestAdapter(true).create(MovieService.class)
                .GetHomeData(model).execute().body().getData());
    }

    /** A session logged in as the demo member, as LoginFragment leaves it. */
    protected static void startMemberSession() throws Exception {
        // Logs in on top of the state startSession leaves.
        startSession();
        MemberLoginRequestModel model = new MemberLoginRequestModel();
        model.setAuthorizationType(Enums.AuthorizationTypes.Email.getValue());
        model.setEmail(DEMO_EMAIL);
        model.setPassword(DEMO_PASSWORD);
        model.setHash(Utils.generateHashedString(DEMO_EMAIL));
        AppController.getInstance().setLoggedInMember(RestAdapterWrapper.getRestAdapter().create(AuthenticationService.class)
                .memberLogin(model).execute().body().getData().getMember());
    }

    /**
     * Starts an activity as on a device, where the network is slower than the first frame that
     * builds the toolbar's options menu: the server's replies wait until that frame is drawn.
     */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller;
        // Holding before the build means no reply can reach a callback during create, start or the
        // first frame.
        server.holdReplies();
        try {
            controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).visible();
            // 100 ms of looper time lets the first frame run, which builds the options menu.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } finally {
            // In finally, so a failure while starting does not leave the server holding replies
            // for later tests.
            server.releaseReplies();
        }
        // Resume comes after the release, so replies may be handled before or after it.
        return controller.resume().get();
    }

    /** Runs the main looper (and its virtual clock) until the condition holds, for 15 s at most. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // The deadline is in real time, while each round moves the looper's virtual clock by 50
        // ms; a condition that never holds fails after about 15 s of wall time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            // A short real sleep gives OkHttp's threads time to finish their calls between rounds.
            Thread.sleep(20);
        }
    }

    /** Waits until the app's calls have their replies and their callbacks have run. */
    protected static void waitForReplies() throws Exception {
        // Requires the adapter's call factory to be an OkHttpClient; its dispatcher counts the
        // calls still in flight.
        final Dispatcher calls = ((OkHttpClient) RestAdapterWrapper.getRestAdapter().callFactory()).dispatcher();
        waitFor("the replies", () -> calls.runningCallsCount() == 0);
        // A call counted as done may still have its callback posted; idling runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user leaves the screen with Back while its reply is held; then the reply arrives. */
    protected static void leaveBeforeTheReply(ActivityController<?> controller) throws Exception {
        // The server must be holding replies again, since open releases them; the release comes
        // only after destroy, so the callbacks meet a destroyed screen.
        controller.get().finish();
        controller.pause().stop().destroy();
        server.releaseReplies();
        waitForReplies();
    }

    /** Whether the app's progress dialog is on screen. */
    protected static boolean progressShowing() {
        // Only the latest dialog is checked, so a progress dialog under a newer dialog counts as
        // not showing.
        return ShadowDialog.getLatestDialog() instanceof CustomProgressDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    protected static void waitForNoProgress() throws Exception {
        waitFor("the progress dialog to close", () -> !progressShowing());
    }

    protected static void waitForClose(Activity activity) throws Exception {
        // isFinishing is true as soon as finish has been called, before the activity is destroyed.
        waitFor("the screen to close", activity::isFinishing);
    }

    protected static MaterialDialog waitForDialog() throws Exception {
        // Waits for any MaterialDialog that is the latest dialog and showing.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The intent that the device's launcher starts the app with. */
    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.mitetor.cine35mm");
    }

    /** Waits until the splash screen has finished and started MainActivity; gives that intent. */
    public static Intent waitForMainActivity(final SplashActivity splash) throws Exception {
        waitFor("MainActivity to start", splash::isFinishing);
        // Takes the first intent the splash started off the shadow's queue; it must name
        // MainActivity.
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /** The main screen once its home is in place, then a drawer item. */
    public static MainActivity openSection(int position) throws Exception {
        // A null intent makes Robolectric build a default one for MainActivity.
        final MainActivity main = open(MainActivity.class, null);
        // The drawer item is chosen only once the home fragment is in the container.
        waitFor("the home screen", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        main.onNavigationDrawerItemSelected(position, false);
        return main;
    }

    /** The intent opens that screen with the id under that extra key. */
    protected static void assertOpens(Intent intent, Class<?> screen, String key, String id) {
        // A null id matches an intent that has no such extra.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra(key));
    }

    protected static void waitForText(final Activity activity, final String text) throws Exception {
        waitFor("\"" + text + "\" on screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A substring match over all the screen text, so a text is found inside a longer
                // line too.
                return screenText(activity).contains(text);
            }
        });
    }

    /** Every text that the activity's visible views show, one a line. */
    protected static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectText(View view, StringBuilder out) {
        // GONE and INVISIBLE views are skipped together with everything below them.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Buttons and edit fields are TextViews too, so their text counts; empty texts add no
        // line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectText(((ViewGroup) view).getChildAt(i), out);
    }
}
