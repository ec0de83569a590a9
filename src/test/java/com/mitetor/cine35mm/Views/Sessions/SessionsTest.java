/*
 * Tests the showtimes screen, reached both as drawer section 5 of MainActivity and as
 * SessionListFragmentForSelectedMovieActivity for a single movie. The city comes from the saved
 * preference or from a dialog, a dialog pick loads theaters with their showtimes under date tabs,
 * the toolbar search filters the rows, and tapping a row opens TheaterDetailActivity with the
 * place id, the movie and the date. Every test starts a guest session, and the error and
 * leave-while-loading tests hold or fail server replies to check that the progress dialog closes
 * and nothing is started late.
 */
package com.mitetor.cine35mm.Views.Sessions;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Connection.Request.Movie.MovieDetailRequestModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.MovieService;
import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;
import com.mitetor.cine35mm.Model.Movie.DetailedMovieModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.PreferencesManager;
import com.mitetor.cine35mm.Views.Main.MainActivity;
import com.mitetor.cine35mm.Views.Main.MainFragment;
import com.mitetor.cine35mm.Views.Theaters.TheaterDetailActivity;
import com.mitetor.cine35mm.Views.Theaters.TheatersTest;

import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: SessionsFragment (drawer position 5) and SessionListFragmentForSelectedMovieActivity. */
public class SessionsTest extends AppTestCase {

    @Before
    public void session() throws Exception {
        startSession();
    }

    /** The movie as MovieDetailActivity has it when its sessions row is tapped. */
    private static DetailedMovieModel movie(String id) throws Exception {
        // Fetches the movie synchronously so the intent carries the same model the movie detail
        // screen would pass.
        return RestAdapterWrapper.getRestAdapter().create(MovieService.class)
                .GetMovieDetail(new MovieDetailRequestModel(id)).execute().body().getData().getMovie();
    }

    private static SessionListFragmentForSelectedMovieActivity openForMovie(String id) throws Exception {
        Intent intent = new Intent().putExtra(SessionListFragmentForSelectedMovieActivity.SELECTEDMOVIE, movie(id));
        return open(SessionListFragmentForSelectedMovieActivity.class, intent);
    }

    @Test
    public void cityThenMovieShowPlacesWithHoursByDateAndARowOpensTheTheaterWithMovieAndDate() throws Exception {
        // With the city already saved, the only dialog left is the pick that follows the city; the
        // screen then shows the city above that pick.
        PreferencesManager.saveToSharedPreferences(PreferencesManager.SETTINGS_CITY, "İstanbul");
        MainActivity main = openSection(5);
        waitForDialog();
        TheatersTest.choose("Cam Bahçe");
        waitForText(main, "Pera Film Salonu");
        String screen = screenText(main);
        assertTrue(screen.contains("İstanbul\nCam Bahçe\n"));
        assertTrue(screen.contains("Rıhtım Sinemaları Kadıköy"));
        assertTrue(screen.contains("11:10"));
        TabLayout dates = main.findViewById(R.id.fragmentSessionsDatesTL);
        // Five date tabs; tab index 0 is today, so index 2 is the day after tomorrow.
        assertEquals(5, dates.getTabCount());

        RecyclerView list = main.findViewById(R.id.fragmentSessionsRV);
        // The old adapter is kept because a date switch installs a new adapter; waiting only for a
        // count of 3 could pass on the old one.
        RecyclerView.Adapter today = list.getAdapter();
        dates.getTabAt(2).select();
        waitFor("the showtimes of the day after tomorrow", () -> list.getAdapter() != today && list.getAdapter().getItemCount() == 3);

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("pera", false);
        // Both the adapter count and the laid-out child count must reach 1, so the filter has
        // reached the drawn rows and the tap below hits the only one.
        waitFor("the filter", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        TheatersTest.tap(main, "Pera Film Salonu");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TheaterDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("302", started.getStringExtra("TheaterDetailActivity_SELECTED_PLACE_MODEL"));
        assertEquals("104", ((BaseMovieModel) started.getSerializableExtra("TheaterDetailActivity_SELECTED_MOVIE")).getId());
        // The date extra is the tab's date at midnight in ISO form, for example today plus two
        // days followed by "T00:00:00".
        assertEquals(LocalDate.now().plusDays(2) + "T00:00:00", started.getStringExtra("TheaterDetailActivity_SELECTED_DATE"));

        // the theater opens on that date with that movie first
        TheaterDetailActivity theater = open(TheaterDetailActivity.class, started);
        waitForText(theater, "Pera Film Salonu");
        TabLayout theaterDates = theater.findViewById(R.id.activityTheaterDetailDatesTL);
        waitFor("the date's tab", () -> theaterDates.getSelectedTabPosition() == 2);
        waitForText(theater, "Cam Bahçe");
        assertTrue(screenText(theater).indexOf("Cam Bahçe") < screenText(theater).indexOf(theater.getString(R.string.director_with_colon)));
    }

    @Test
    public void fromAMovieTheCityDialogLeadsStraightToItsShowtimes() throws Exception {
        // No saved city, so the screen asks for one before loading.
        PreferencesManager.saveToSharedPreferences(PreferencesManager.SETTINGS_CITY, null);
        SessionListFragmentForSelectedMovieActivity sessions = openForMovie("101");
        waitForDialog();
        TheatersTest.choose("Ankara");
        waitForText(sessions, "Çankaya Sanat Sineması");
        String screen = screenText(sessions);
        // The screen starts with the movie's name, and only the chosen city's theaters are listed.
        assertTrue(screen.startsWith("Son Deniz Feneri\n"));
        assertTrue(screen.contains("Kızılay Gökkuşağı Sineması"));
        assertFalse(screen.contains("Pera Film Salonu"));
        // The movie name is disabled, so the movie cannot be changed on this screen.
        assertFalse(sessions.findViewById(R.id.fragmentSessionsMovieNameTV).isEnabled());
    }

    @Test
    public void aMovieWithoutShowtimesShowsTheServersMessage() throws Exception {
        PreferencesManager.saveToSharedPreferences(PreferencesManager.SETTINGS_CITY, "İstanbul");
        SessionListFragmentForSelectedMovieActivity sessions = openForMovie("106");
        // The server's message is shown as sent, and no date tabs are built.
        waitForText(sessions, "Kuzey Gelgiti için İstanbul şehrinde seans bulunmuyor.");
        assertEquals(0, ((TabLayout) sessions.findViewById(R.id.fragmentSessionsDatesTL)).getTabCount());
    }

    @Test
    public void leavingWhileTheShowtimesLoadKeepsTheAppWhereTheUserWent() throws Exception {
        PreferencesManager.saveToSharedPreferences(PreferencesManager.SETTINGS_CITY, "İstanbul");
        MainActivity main = openSection(5);
        waitForDialog();
        // Holding replies keeps the showtimes load pending while the user moves to section 0; a
        // late reply must not swap the fragment back or start an activity.
        server.holdReplies();
        try {
            TheatersTest.choose("Cam Bahçe");
            waitFor("the progress dialog", AppTestCase::progressShowing);
            main.onNavigationDrawerItemSelected(0, false);
        } finally {
            server.releaseReplies();
        }
        waitForNoProgress();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void serverErrorsOnTheMovieListAndTheShowtimesShowTheErrorAndCloseTheProgress() throws Exception {
        PreferencesManager.saveToSharedPreferences(PreferencesManager.SETTINGS_CITY, "İstanbul");
        // The intent is built before errors are switched on, because movie() itself calls the
        // server.
        Intent forMovie = new Intent().putExtra(SessionListFragmentForSelectedMovieActivity.SELECTEDMOVIE, movie("101"));
        // Section 0 opens with normal replies; errors start only when section 5 loads, so it is
        // that load which must fail and close the progress.
        MainActivity main = openSection(0);
        serverAnswersWithErrors();
        main.onNavigationDrawerItemSelected(5, false);
        waitForText(main, main.getString(R.string.unexpected_error_occured));
        waitForNoProgress();

        SessionListFragmentForSelectedMovieActivity sessions = open(SessionListFragmentForSelectedMovieActivity.class, forMovie);
        waitForText(sessions, sessions.getString(R.string.unexpected_error_occured));
        waitForNoProgress();
    }
}
