package com.mitetor.cine35mm;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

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
