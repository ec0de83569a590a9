/*
 * Covers MovieDetailActivity and MovieDetailVideosActivity against the test server's seeded movies
 * 101, 104, 105 and 999. It checks what the detail screen shows, which screen each section opens
 * and with which extra, the one-video and many-video trailer paths, the watchlist toggle for
 * guests and members, an unknown movie, server errors and the share chooser. open builds the
 * activity with a movie id and waits for some text it shows. tapRow, clickable and started are
 * public helpers that other screen tests reuse to tap a list row and take the intent it started.
 * Each started call consumes the shadow's next intent, so taps and checks must alternate in step.
 */
package com.mitetor.cine35mm.Views.MovieDetail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Connection.Request.Movie.MovieDetailRequestModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.MovieService;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.Auth.LoginActivity;
import com.mitetor.cine35mm.Views.CastDetail.CastDetailActivity;
import com.mitetor.cine35mm.Views.Critics.CriticDetailActivity;
import com.mitetor.cine35mm.Views.Gallery.GalleryActivity;
import com.mitetor.cine35mm.Views.Trailer.TrailerDetailActivity;
import com.mitetor.cine35mm.Views.Webview.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MovieDetailActivityTest extends AppTestCase {

    private static MovieDetailActivity open(String movieId, String shownText) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class)
                .putExtra("MovieDetailActivity_MOVIE_ID", movieId);
        // The movie id goes in under the same extra key the home and grid tests expect on intents
        // that open this screen.
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        // Waiting for text only the loaded movie shows means the detail request has finished
        // before the caller inspects the screen. In error cases the text waited for is the error
        // message.
        waitForText(activity, shownText);
        return activity;
    }

    /** Taps the first clickable view of the list's row at the position, once it is laid out (also used by the
     * cast, trailer and Oscar screen tests). */
    public static void tapRow(Activity activity, int listId, int position) throws Exception {
        tapRow((RecyclerView) activity.findViewById(listId), position);
    }

    public static void tapRow(final RecyclerView list, final int position) throws Exception {
        // The holder for the position exists only once the list has laid that row out, so the test
        // waits for it.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        // The row's root view may have no listener, so the click goes to the first view inside it
        // that has one.
        clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
    }

    /**
     * Depth-first pre-order search: the view itself wins if it has a click listener, then each
     * child in index order. Returns null when no view has a listener.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners())
            return view;
        // The loop condition fails at once for a view that is not a ViewGroup, so a leaf is judged
        // only by its own listener.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Takes and removes the next started intent and asserts its target class. If nothing was
     * started, the intent is null and the component lookup throws.
     */
    public static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void showsDetailsScoresCastAndCrew() throws Exception {
        startSession();
        MovieDetailActivity activity = open("101", "Son Deniz Feneri");

        String screen = screenText(activity);
        // Each value is checked on its own, so a failure names the missing text and prints the
        // whole screen.
        for (String shown : new String[]{"The Last Lighthouse", "7.9", "91", "84", "Dram", "118 " + activity.getString(R.string.min),
                activity.getString(R.string.director_with_colon), "Elena Marsh", "Maggie Doyle", "Fırtınanın ortasında bir ağıt"})
            assertTrue(shown + " in\n" + screen, screen.contains(shown));
        // startSession alone leaves a guest, who sees the add label; the watchlist test below
        // shows a guest's tap opening login.
        assertEquals(activity.getString(R.string.add_to_watchlist_big_case), activity.activityMovieDetailAddToWatchListTV.getText().toString());
    }

    @Test
    public void sectionsOpenTheirScreens() throws Exception {
        startSession();
        MovieDetailActivity activity = open("101", "Son Deniz Feneri");

        // Cast and crew rows open the same screen: the first cast row carries 201 and the first
        // crew row carries 207.
        tapRow(activity, R.id.activityMovieDetailCastRV, 0);
        assertEquals("201", started(activity, CastDetailActivity.class).getStringExtra("CastDetailActivity_SELECTED_CAST_ID"));
        tapRow(activity, R.id.activityMovieDetailCrewRV, 0);
        assertEquals("207", started(activity, CastDetailActivity.class).getStringExtra("CastDetailActivity_SELECTED_CAST_ID"));

        // The image row and the poster both open the gallery, with lists of four and three URLs
        // respectively.
        tapRow(activity, R.id.activityMovieDetailImagesRV, 1);
        Intent gallery = started(activity, GalleryActivity.class);
        assertEquals(4, gallery.getStringArrayListExtra(GalleryActivity.IMAGE_ARRAY).size());
        assertEquals("Son Deniz Feneri", gallery.getStringExtra(GalleryActivity.TITLE));
        tap(activity, R.id.activityMovieDetailMoviePosterLL);
        assertEquals(3, started(activity, GalleryActivity.class).getStringArrayListExtra(GalleryActivity.IMAGE_ARRAY).size());

        tapRow(activity, R.id.activityMovieDetailCriticsRV, 0);
        assertEquals("501", started(activity, CriticDetailActivity.class).getStringExtra("CriticDetailActivity_SELECTED_ARTICLE_ID"));

        tap(activity, R.id.activityMovieDetailRelatedMoviesLL);
        List<?> related = (List<?>) started(activity, RelatedMoviesActivity.class).getSerializableExtra(RelatedMoviesActivity.RELATED_MOVIES);
        // The related movies arrive whole in a serializable extra, and the test checks only that
        // the list is not empty.
        assertFalse(related.isEmpty());

        // 101 has two videos: the list screen
        tap(activity, R.id.activityMovieDetailPlayTrailerLL);
        started(activity, MovieDetailVideosActivity.class);

        // Each site icon opens the web view with a link built from the movie's data. The homepage
        // row is reached as the first clickable view inside the features layout, and its link
        // points at the test server.
        tap(activity, R.id.activityMovieDetailImdbIV);
        assertEquals("http://www.imdb.com/title/tt90101", started(activity, WebviewActivity.class).getStringExtra("WebviewActivity_url"));
        tap(activity, R.id.activityMovieDetailRotTomIV);
        assertEquals("http://www.rottentomatoes.com/m/the_last_lighthouse", started(activity, WebviewActivity.class).getStringExtra("WebviewActivity_url"));
        tap(activity, R.id.activityMovieDetailFacebookIV);
        assertEquals("http://www.facebook.com/lastlighthouse", started(activity, WebviewActivity.class).getStringExtra("WebviewActivity_url"));
        clickable(activity.movieDetailFeaturesLL).performClick(); // the homepage row
        assertEquals(server.baseUrl() + "web/movie/101/home", started(activity, WebviewActivity.class).getStringExtra("WebviewActivity_url"));
    }

    @Test
    public void oneVideoOpensItsTrailerAndMissingScoresOpenNothing() throws Exception {
        startSession();
        // Movie 105 has a single video, so the trailer button goes straight to
        // TrailerDetailActivity with video 405 instead of the list screen.
        MovieDetailActivity activity = open("105", "Kırık Pusula");

        tap(activity, R.id.activityMovieDetailPlayTrailerLL);
        assertEquals("405", started(activity, TrailerDetailActivity.class).getStringExtra(TrailerDetailActivity.VIDEO_ID));

        // no Metascore and no Rotten Tomatoes id ("-")
        tap(activity, R.id.activityMovieDetailMetaIV);
        tap(activity, R.id.activityMovieDetailRotTomIV);
        // A null next intent shows that neither tap started a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Reads the watchlist flag from the server's detail for the movie, apart from what the screen
     * shows, so each toggle is checked against the server's state.
     */
    private static boolean onWatchlist(String movieId) throws Exception {
        return RestAdapterWrapper.getRestAdapter().create(MovieService.class).GetMovieDetail(new MovieDetailRequestModel(movieId))
                .execute().body().getData().getMovie().isAddedToWatchlist();
    }

    @Test
    public void watchlistTogglesBothWaysForAMemberAndAsksOthersToLogIn() throws Exception {
        startSession();
        MovieDetailActivity activity = open("104", "Cam Bahçe");
        // A guest's tap on the watchlist label opens the login screen instead of changing
        // anything.
        tap(activity, R.id.activityMovieDetailAddToWatchListTV);
        started(activity, LoginActivity.class);

        startMemberSession();
        activity = open("104", "Cam Bahçe");
        // Two rounds flip the flag and flip it back, so the test works whichever state the server
        // starts in. wanted is the opposite of the current flag, and the awaited label follows
        // from it; for example, wanted true expects the remove label.
        for (int i = 0; i < 2; i++) {
            final boolean wanted = !onWatchlist("104");
            final String label = activity.getString(wanted ? R.string.remove_from_watchlist : R.string.add_to_watchlist_big_case);
            tap(activity, R.id.activityMovieDetailAddToWatchListTV);
            waitForText(activity, label);
            assertEquals(wanted, onWatchlist("104"));
        }
    }

    @Test
    public void unknownMovieShowsTheServersMessageAndTapsLeave() throws Exception {
        startSession();
        // Movie 999 is unknown. The screen shows the server's message, and a tap then finishes the
        // activity.
        MovieDetailActivity activity = open("999", "Film bulunamadı.");

        tap(activity, R.id.activityMovieDetailAddToWatchListTV);
        assertTrue(activity.isFinishing());
    }

    /** The progress dialog has been dismissed (or never shown). */

    @Test
    public void serverErrorShowsTheErrorAndShareThenDoesNothing() throws Exception {
        startSession();
        serverAnswersWithErrors();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting the permission first means a share started after the failed load is not stopped
        // by a permission request.
        MovieDetailActivity activity = open("101", RuntimeEnvironment.getApplication().getString(R.string.unexpected_error_occured));
        waitForNoProgress();

        shadowOf(activity).clickMenuItem(R.id.action_share);
        waitForNoProgress();
        // After the failed load, share starts nothing, and the progress dialog is gone both times.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void watchlistServerErrorShowsTheErrorAndKeepsTheLabel() throws Exception {
        startMemberSession();
        MovieDetailActivity activity = open("104", "Cam Bahçe");
        // The label is read before errors are switched on, so the failing toggle can be compared
        // with it.
        String label = activity.activityMovieDetailAddToWatchListTV.getText().toString();

        serverAnswersWithErrors();
        tap(activity, R.id.activityMovieDetailAddToWatchListTV);
        waitForText(activity, activity.getString(R.string.unexpected_error_occured));
        waitForNoProgress();
        assertEquals(label, activity.activityMovieDetailAddToWatchListTV.getText().toString());
    }

    @Test
    public void videosWithoutAMovieClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailVideosActivity.class);
        // Without a movie extra, the videos screen finishes during setup.
        assertTrue(Robolectric.buildActivity(MovieDetailVideosActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void shareSendsThePosterWithTheTitle() throws Exception {
        startSession();
        // The permission is granted before the screen opens, so share can go straight to writing
        // the poster.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final MovieDetailActivity activity = open("101", "Son Deniz Feneri");

        shadowOf(activity).clickMenuItem(R.id.action_share);
        // The chooser is waited for with peek, which leaves it queued for getNextStartedActivity.
        waitFor("the chooser", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Son Deniz Feneri"));
        // The stream extra is a file Uri, and a non-empty file at its path shows the poster was
        // written.
        assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }
}
