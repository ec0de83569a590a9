/*
 * Runs the app end to end as a JUnit test so the host can start it: splash, push registration,
 * then the home screen, whose text goes to standard output.
 */
package com.mitetor.cine35mm;

import android.content.Intent;

import com.mitetor.cine35mm.GCM.RegistrationIntentService;
import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;
import com.mitetor.cine35mm.Views.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's launcher (README, Start), not a test: Robolectric creates AppController from the
 * manifest, SplashActivity starts from the launcher intent against the API at the system property
 * cine35mm.baseUrl, and once MainActivity shows the home screen its visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        // Set before the splash is built, so any code that reads this property during setup
        // already sees it.
        System.setProperty("java.vm.name", "Dalvik");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, AppTestCase.launcherIntent()).setup().get();
        Intent main = AppTestCase.waitForMainActivity(splash);

        // The device runs the push registration that SplashActivity started.
        Robolectric.buildIntentService(RegistrationIntentService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().handleIntent();
        // Built from the intent the splash started, so it gets the same extras the device would
        // pass.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Printing waits until every now-playing title is on screen, so the output holds the whole
        // list.
        for (BaseMovieModel movie : AppController.getInstance().getHomeDataModel().getNowPlayingMovies())
            AppTestCase.waitForText(home, movie.getTitle());
        System.out.println(AppTestCase.screenText(home));
    }
}
