/*
 * Exercises the theaters list shown by MainActivity at drawer position 4, and the detail activity,
 * which takes a theater id as a string extra. The list depends on the city saved in preferences
 * before the section opens. A known city lists its theaters and a toolbar query filters them,
 * while null or an unrecognised city raises a single-choice dialog that choose() answers. The
 * detail tests select date tabs and tap show hours, then check either the WebviewActivity intent
 * or the toast shown instead; other tests cover server errors and leaving during a load. The
 * helpers walk the view tree depth-first, and tap and choose are public so that other tests can
 * reuse them.
 */
package com.mitetor.cine35mm.Views.Theaters;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeHourModel;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeMovieModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.PreferencesManager;
import com.mitetor.cine35mm.Views.Main.MainActivity;
import com.mitetor.cine35mm.Views.Main.MainFragment;
import com.mitetor.cine35mm.Views.Theaters.Adapters.TheaterDetailShowTimesAdapter;
import com.mitetor.cine35mm.Views.Webview.WebviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: TheatersFragment (drawer position 4) and TheaterDetailActivity. */
public class TheatersTest extends AppTestCase {

    @Before
    public void session() throws Exception {
        startSession();
    }

    private static MainActivity openTheaters(String savedCity) throws Exception {
        // Saved before the section opens, so the city is already in place when the list loads.
        PreferencesManager.saveToSharedPreferences(PreferencesManager.SETTINGS_CITY, savedCity);
        return openSection(4);
    }

    private static TheaterDetailActivity openTheater(String placeId) throws Exception {
        // The extra key is a literal here and must match the one the detail screen reads.
        Intent intent = new Intent().putExtra("TheaterDetailActivity_SELECTED_PLACE_MODEL", placeId);
        TheaterDetailActivity detail = open(TheaterDetailActivity.class, intent);
        // The director label belongs to a bound movie row, so its presence means the showtimes
        // have loaded.
        waitForText(detail, detail.getString(R.string.director_with_colon));
        return detail;
    }

    @Test
    public void savedCityListsItsTheatersFilterNarrowsAndATapOpensTheTheater() throws Exception {
        MainActivity main = openTheaters("istanbul");
        waitForText(main, "Levent Kule Sinema");
        String screen = screenText(main);
        // Matched with its trailing newline, so the city must end a line of screen text.
        assertTrue(screen.contains("İstanbul\n"));
        assertTrue(screen.contains("Rıhtım Sinemaları Kadıköy"));
        assertTrue(screen.contains("Pera Film Salonu"));
        // Theaters of another city must not be listed.
        assertFalse(screen.contains("Kızılay"));

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("LEVENT", false);
        // The query is set without submitting and in upper case, so filtering must act on text
        // change and ignore case; the wait ends once a theater that does not match drops out.
        waitFor("the filter", () -> !screenText(main).contains("Pera Film Salonu"));
        assertTrue(screenText(main).contains("Levent Kule Sinema"));

        tap(main, "Levent Kule Sinema");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TheaterDetailActivity.class.getName(), started.getComponent().getClassName());
        // The tapped row must carry its own theater id, here "303".
        assertEquals("303", started.getStringExtra("TheaterDetailActivity_SELECTED_PLACE_MODEL"));
    }

    @Test
    public void noCityOrAnUnknownOneAsksForTheCity() throws Exception {
        // Both a missing city and an unknown one must lead to the same dialog.
        for (String saved : new String[]{null, "Paris"}) {
            MainActivity main = openTheaters(saved);
            waitForDialog();
            choose("Ankara");
            waitForText(main, "Çankaya Sanat Sineması");
            assertTrue(screenText(main).contains("Kızılay Gökkuşağı Sineması"));
            assertFalse(screenText(main).contains("Pera Film Salonu"));
            // Clears the latest-dialog record so that the next round waits for and answers its own
            // dialog, not the previous one.
            ShadowDialog.reset();
        }
    }

    @Test
    public void detailShowsHeaderDatesAndMoviesAndAnUpcomingHourOpensItsTicketPage() throws Exception {
        TheaterDetailActivity detail = openTheater("301");
        String screen = screenText(detail);
        assertTrue(screen.contains("Rıhtım Sinemaları Kadıköy"));
        assertTrue(screen.contains("Rıhtım Cad. No: 12, Kadıköy"));
        assertTrue(screen.contains("0216 555 01 01"));
        assertTrue(screen.contains("Son Deniz Feneri"));
        TabLayout dates = detail.findViewById(R.id.activityTheaterDetailDatesTL);
        // Five date tabs, with the first one (today) selected.
        assertEquals(5, dates.getTabCount());
        assertEquals(0, dates.getSelectedTabPosition());

        // tomorrow: every hour is still to come
        RecyclerView list = detail.findViewById(R.id.activityTheaterDetailRV);
        // The current adapter is kept so the wait can tell, by identity, that selecting a tab has
        // set a new adapter.
        RecyclerView.Adapter today = list.getAdapter();
        dates.getTabAt(1).select();
        waitFor("tomorrow's showtimes", () -> list.getAdapter() != today && find(list, R.id.butTicketHourTV) != null);
        // The earliest hour of tomorrow's first movie.
        String hour = firstHour(detail);
        tap(detail, hour);
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra("WebviewActivity_url");
        // The URL ends with the theater id, the movie id, the ISO date and the hour with ':'
        // replaced by '-'; for example, "14:30" tomorrow becomes ".../ticket/301/101/<tomorrow
        // yyyy-MM-dd>/14-30".
        assertTrue(url, url.endsWith("ticket/301/101/" + LocalDate.now().plusDays(1) + "/" + hour.replace(':', '-')));
    }

    @Test
    public void aPassedHourIsMissed() throws Exception {
        TheaterDetailActivity detail = openTheater("301");
        String hour = firstHour(detail);
        // Skips the test rather than failing it when today's first hour is still ahead; for
        // example, with a first hour of "11:00" and a run at 09:00 nothing is checked.
        // LocalTime.parse needs the hour in HH:mm form.
        assumeTrue(LocalTime.parse(hour).isBefore(LocalTime.now()));
        tap(detail, hour);
        assertEquals(detail.getString(R.string.ticket_time_missed), ShadowToast.getTextOfLatestToast());
        // A missed hour shows only the toast and starts no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void anHourWithoutTicketUrlSaysNoOnlineTicket() throws Exception {
        // Theater "302" is expected to have hours with no ticket URL.
        TheaterDetailActivity detail = openTheater("302");
        tap(detail, firstHour(detail));
        assertEquals(detail.getString(R.string.no_online_ticket_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void unknownTheaterShowsTheServersMessage() throws Exception {
        Intent intent = new Intent().putExtra("TheaterDetailActivity_SELECTED_PLACE_MODEL", "399");
        TheaterDetailActivity detail = open(TheaterDetailActivity.class, intent);
        // For an unknown id, the server's own message is shown as it comes.
        waitForText(detail, "Sinema salonu bulunamadı.");
    }

    @Test
    public void aTicketHourOfAScrolledRowGoesWithThatRowsMovie() throws Exception {
        TheaterDetailActivity detail = openTheater("301");
        RecyclerView list = detail.findViewById(R.id.activityTheaterDetailRV);
        List<String> reported = new ArrayList<>();
        ((TheaterDetailShowTimesAdapter) list.getAdapter()).setAdapterOnClickListener(new TheaterDetailShowTimesAdapter.AdapterOnClickListener() {
            @Override
            public void onMovieClicked(String movieId) {
            }

            @Override
            public void onBuyTicketClick(ShowTimeMovieModel movie, ShowTimeHourModel hour) {
                // Records which movie the adapter reports for the clicked hour.
                reported.add(movie.getTitle());
            }
        });
        // rows scrolled off go straight to the pool, as with more movies than the stand-in's four
        list.setItemViewCacheSize(0);
        // Scrolls 200 px at a time and idles the main looper after each step so layout runs, until
        // the last row is bound.
        int last = list.getAdapter().getItemCount() - 1;
        while (list.findViewHolderForAdapterPosition(last) == null) {
            list.scrollBy(0, 200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View row = list.findViewHolderForAdapterPosition(last).itemView;
        View hour = find(row, R.id.butTicketHourTV);
        // Climbs from the hour text to the nearest ancestor that has a click listener, as tap()
        // does.
        while (!hour.hasOnClickListeners())
            hour = (View) hour.getParent();
        hour.performClick();
        // The reported movie must be the title shown in the same row; a recycled holder that
        // reports the movie of an earlier row would fail here.
        assertEquals(((TextView) row.findViewById(R.id.cellShowtimeMovieTitleTV)).getText().toString(), reported.get(0));
    }

    @Test
    public void serverErrorsOnTheTheatersAndADetailShowTheErrorAndCloseTheProgress() throws Exception {
        PreferencesManager.saveToSharedPreferences(PreferencesManager.SETTINGS_CITY, "istanbul");
        // Home is opened first, so the errors set next only hit the theaters load that the drawer
        // switch triggers.
        MainActivity main = openSection(0);
        serverAnswersWithErrors();
        main.onNavigationDrawerItemSelected(4, false);
        waitForText(main, main.getString(R.string.unexpected_error_occured));
        // The progress dialog must be closed after the error as well.
        waitForNoProgress();

        Intent intent = new Intent().putExtra("TheaterDetailActivity_SELECTED_PLACE_MODEL", "301");
        TheaterDetailActivity detail = open(TheaterDetailActivity.class, intent);
        waitForText(detail, detail.getString(R.string.unexpected_error_occured));
        waitForNoProgress();
    }

    @Test
    public void leavingTheTheatersWhileTheirLoadFailsKeepsTheAppRunning() throws Exception {
        PreferencesManager.saveToSharedPreferences(PreferencesManager.SETTINGS_CITY, "istanbul");
        MainActivity main = openSection(0);
        serverAnswersWithErrors();
        // Replies are held so that the theaters request is still pending when the user goes back
        // home; the finally block releases them even if the wait fails.
        server.holdReplies();
        try {
            main.onNavigationDrawerItemSelected(4, false);
            waitFor("the progress dialog", () -> progressShowing());
            main.onNavigationDrawerItemSelected(0, false);
        } finally {
            server.releaseReplies();
        }
        waitForNoProgress();
        // After the late failure, the home fragment must still be the one in the container.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
    }

    // ---- helpers


    /** The first show hour on screen (the first movie's earliest). */
    private static String firstHour(Activity activity) {
        // Returns the first visible match in depth-first order; with no match, find returns null
        // and this line throws.
        TextView hour = (TextView) find(activity.getWindow().getDecorView(), R.id.butTicketHourTV);
        return hour.getText().toString();
    }

    private static View find(View view, int id) {
        // Only a VISIBLE view counts as a match, but a hidden ViewGroup is still searched, so a
        // visible child inside it can be returned.
        if (view.getId() == id && view.getVisibility() == View.VISIBLE)
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static TextView findText(View view, String text) {
        // contentEquals needs the whole text to match character by character; a substring does not
        // match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Taps the row (the nearest clickable view) that shows the text. */
    public static void tap(Activity activity, String text) {
        // The text must be on screen inside a view with a click listener; otherwise findText
        // returns null, or the climb runs past the root view.
        View view = findText(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners())
            view = (View) view.getParent();
        view.performClick();
    }

    /** Picks an item of the latest single-choice dialog and presses its button. */
    public static void choose(String item) throws Exception {
        final MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        final ListView list = dialog.getListView();
        // The dialog's rows are bound asynchronously, so the loop waits until at least one exists.
        waitFor("the dialog's items", () -> list.getChildCount() > 0);
        // Matches each item's toString and passes child i as the view for item i, which holds only
        // while the list is not scrolled; every matching item is clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (item.contentEquals(list.getAdapter().getItem(i).toString()))
                list.performItemClick(list.getChildAt(i), i, i);
        // The positive button confirms the selection.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }
}
