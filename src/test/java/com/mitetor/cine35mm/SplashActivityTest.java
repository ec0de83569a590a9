/*
 * Checks SplashActivity's startup chain, which gets the service token and then the home data
 * before it opens MainActivity. It also checks the retry path that shows when either step fails.
 * The base class helpers cause the failures by cutting the network or making the server answer
 * with errors, and pointAt restores the server before retry is tapped.
 */
package com.mitetor.cine35mm;

import android.view.View;

import com.mitetor.cine35mm.Utils.PreferencesManager;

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

        // The token's part before '?' must not be empty.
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
        // After a failure nothing is stored and no screen is started.
        assertNull(AppController.getInstance().getHomeDataModel());
        assertNull(shadowOf(splash).getNextStartedActivity());

        pointAt(server.baseUrl());
        // Retry runs the whole chain again against the restored server.
        retry.performClick();
        waitForMainActivity(splash);
    }

    @Test
    public void errorStatusForTheTokenAndThenForTheHomeDataShowsRetry() throws Exception {
        serverAnswersWithErrors();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        final View retry = splash.findViewById(R.id.activitySplashRetryTV);
        waitFor("the retry text", () -> retry.getVisibility() == View.VISIBLE);

        // The token comes now; the home data call, whose adapter is built anew, gets the 404.
        pointAt(server.baseUrl());
        System.setProperty("cine35mm.baseUrl", server.baseUrl() + "missing/");
        retry.performClick();
        // Requiring SERVICE_ID as well keeps the wait from ending on the retry text left over from
        // the first failure.
        waitFor("the retry text again", () -> PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SERVICE_ID) != null && retry.getVisibility() == View.VISIBLE);
        assertNull(AppController.getInstance().getHomeDataModel());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
