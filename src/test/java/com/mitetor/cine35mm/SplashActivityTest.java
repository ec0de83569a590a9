package com.mitetor.cine35mm;

import android.content.Intent;
import android.view.View;

import com.mitetor.cine35mm.Views.Main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    private static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.mitetor.cine35mm");
    }

    private static void waitForMainActivity(final SplashActivity splash) throws Exception {
        waitFor("MainActivity to start", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return splash.isFinishing();
            }
        });
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherGetsTokenAndHomeDataThenOpensMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        waitForMainActivity(splash);

        assertFalse(AppController.getInstance().getServiceAccessToken().startsWith("?"));
        assertFalse(AppController.getInstance().getHomeDataModel().getNowPlayingMovies().isEmpty());
    }

    @Test
    public void failedCallShowsRetryWhichRunsTheChainAgain() throws Exception {
        loseNetwork();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        final View retry = splash.findViewById(R.id.activitySplashRetryTV);
        waitFor("the retry text", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return retry.getVisibility() == View.VISIBLE;
            }
        });
        assertNull(AppController.getInstance().getHomeDataModel());
        assertNull(shadowOf(splash).getNextStartedActivity());

        pointAt(server.baseUrl());
        retry.performClick();
        waitForMainActivity(splash);
    }
}
