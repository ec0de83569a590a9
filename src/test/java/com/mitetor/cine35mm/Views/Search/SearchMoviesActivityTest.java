/*
 * Tests SearchMoviesActivity against the test server: text typed into the SearchView fetches
 * results as it changes, each kind of result opens its own detail screen with the item's id as an
 * extra, clearing the text empties the list, and failed or error replies show the error message.
 * All helpers work on the activity field that open() sets, so open() must run first in every test.
 * row() polls until a row with the exact title is shown, so it also waits out the search reply.
 */
package com.mitetor.cine35mm.Views.Search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.CastDetail.CastDetailActivity;
import com.mitetor.cine35mm.Views.Critics.CriticDetailActivity;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;
import com.mitetor.cine35mm.Views.Profile.ProfileDetailActivity;
import com.mitetor.cine35mm.Views.Theaters.TheaterDetailActivity;
import com.mitetor.cine35mm.Views.Trailer.TrailerDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SearchMoviesActivityTest extends AppTestCase {

    private SearchMoviesActivity activity;

    /** Opened as BaseActivity's search menu item opens it. */
    private void open() throws Exception {
        startSession();
        // setup() runs the whole lifecycle to the resumed state before the test types anything.
        activity = Robolectric.buildActivity(SearchMoviesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchMoviesActivity.class)).setup().get();
    }

    private RecyclerView results() {
        return (RecyclerView) activity.findViewById(R.id.searchRV);
    }

    private void type(String text) {
        ((SearchView) activity.findViewById(R.id.search)).setQuery(text, false);
    }

    /** The result row whose title is the given one, once shown. */
    private View row(final String title) throws Exception {
        // A one-slot array lets the polled lambda hand back the view, since it cannot assign a
        // local.
        final View[] found = new View[1];
        // When several rows share a title, the last one on screen wins.
        waitFor("the result " + title, () -> {
            for (int i = 0; i < results().getChildCount(); i++)
                if (((TextView) results().getChildAt(i).findViewById(R.id.cellSearchTitleTV)).getText().toString().equals(title))
                    found[0] = results().getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The extra keys are literal strings, so a renamed constant in a detail activity fails this
     * check.
     */
    private void assertOpens(String term, String title, Class<?> screen, String key, String id) throws Exception {
        type(term);
        row(title).findViewById(R.id.cellVerticalContainerCV).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra(key));
    }

    @Test
    public void resultsAsYouTypeAndAMovieOpens() throws Exception {
        open();
        // A single letter is typed first, so results must follow the text as it changes, not just
        // one final query.
        type("p");
        assertOpens("pusula", "Kırık Pusula", MovieDetailActivity.class, "MovieDetailActivity_MOVIE_ID", "105");
    }

    @Test
    public void eachKindOfResultOpensItsScreen() throws Exception {
        open();
        assertOpens("elena", "Elena Marsh", CastDetailActivity.class, "CastDetailActivity_SELECTED_CAST_ID", "201");
        assertOpens("ayse", "Ayşe Korkmaz", ProfileDetailActivity.class, "ProfileDetailActivity_USER", "12");
        assertOpens("rihtim", "Rıhtım Sinemaları Kadıköy", TheaterDetailActivity.class, "TheaterDetailActivity_SELECTED_PLACE_MODEL", "301");
        assertOpens("yolda kalan", "Yolda kalanların hikâyesi", CriticDetailActivity.class, "CriticDetailActivity_SELECTED_ARTICLE_ID", "503");
        assertOpens("kamera arkasi", "Son Deniz Feneri - Kamera Arkası", TrailerDetailActivity.class, "TrailerDetailActivity_VIDEO_ID", "402");
    }

    @Test
    public void clearedTextEmptiesTheListAndAFailedCallShowsItsMessage() throws Exception {
        open();
        type("pusula");
        row("Kırık Pusula");
        type("");
        // Checked right away with no wait, so clearing must empty the list at once instead of
        // through a server call.
        assertEquals(0, results().getAdapter().getItemCount());

        // A network failure is a different path from an error status; both must show the same
        // message.
        loseNetwork();
        type("pusula");
        waitForText(activity, activity.getString(R.string.unexpected_error_occured));
    }

    @Test
    public void anErrorStatusShowsTheErrorMessage() throws Exception {
        open();
        serverAnswersWithErrors();
        type("pusula");
        waitForText(activity, activity.getString(R.string.unexpected_error_occured));
    }

    @Test
    public void aReplyArrivingAfterTheTextIsClearedLeavesTheListEmpty() throws Exception {
        open();
        // The reply for the held query arrives only after the text was cleared; it must neither
        // refill the list nor show an error.
        server.holdReplies();
        type("pusula");
        type("");
        server.releaseReplies();
        waitForReplies();
        assertEquals(0, results().getAdapter().getItemCount());
        assertFalse(screenText(activity).contains(activity.getString(R.string.unexpected_error_occured)));
    }
}
