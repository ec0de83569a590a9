/*
 * Drives the cast detail screen under Robolectric against the shared test server. Each test opens
 * the activity with a cast id extra, waits for text that only the reply can supply, and then
 * checks the screen, the intents its two lists start, or how errors are handled. Loading and
 * failure cases are forced by holding and releasing the server's replies and by switching the
 * server to error statuses.
 */
package com.mitetor.cine35mm.Views.CastDetail;

import android.content.Intent;
import android.os.Looper;

import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Connection.Request.Cast.GetCastDetailRequestModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.CastService;
import com.mitetor.cine35mm.Model.Cast.CastCreditModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.Gallery.GalleryActivity;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivityTest.started;
import static com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivityTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CastDetailActivityTest extends AppTestCase {

    private static CastDetailActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so the screen's request is
        // already sent when this returns.
        return Robolectric.buildActivity(CastDetailActivity.class, intent).setup().get();
    }

    private static Intent castIntent(String castId) {
        // The extra key is a literal, so a change to the key the activity reads must be made here
        // as well.
        return new Intent(RuntimeEnvironment.getApplication(), CastDetailActivity.class)
                .putExtra("CastDetailActivity_SELECTED_CAST_ID", castId);
    }

    @Test
    public void showsNameBirthCreditsAndPhotos() throws Exception {
        startSession();
        // The credits are fetched through the service first, so the checks below follow the
        // server's data rather than fixed titles.
        List<CastCreditModel> credits = RestAdapterWrapper.getRestAdapter().create(CastService.class)
                .GetCastDetail(new GetCastDetailRequestModel("201")).execute().body().getData().getCast().getCastCredits();
        CastDetailActivity activity = open(castIntent("201"));
        // Waiting on the birthplace means the reply has been bound before the screen text is read.
        waitForText(activity, "Dublin, İrlanda");

        String screen = screenText(activity);
        assertTrue(screen, screen.contains("Elena Marsh") && screen.contains(activity.getString(R.string.date_of_birth_with_semicolon))
                && screen.contains("1984"));
        assertEquals(3, credits.size());
        assertTrue(screen, screen.contains(credits.get(0).getMovieTitle()) && screen.contains(credits.get(0).getRole()));

        // Tapping the first credit row must start the movie detail with that credit's movie id.
        tapRow(activity, R.id.activityCastDetailCastCreditsRV, 0);
        assertEquals(credits.get(0).getMovieId(), started(activity, MovieDetailActivity.class).getStringExtra(MovieDetailActivity.MOVIE_ID));
        // Tapping the first photo must open the gallery with all four photos and the cast's name
        // as its title.
        tapRow(activity, R.id.activityCastDetailCastImagesRV, 0);
        Intent gallery = started(activity, GalleryActivity.class);
        assertEquals(4, gallery.getStringArrayListExtra(GalleryActivity.IMAGE_ARRAY).size());
        assertEquals("Elena Marsh", gallery.getStringExtra(GalleryActivity.TITLE));
    }

    @Test
    public void unknownCastShowsTheServersMessageAndNoCastClosesTheScreen() throws Exception {
        startSession();
        // The server does not know id 999, so the screen must show the server's own message.
        waitForText(open(castIntent("999")), "Kişi bulunamadı.");

        // With no cast id extra at all, the screen shows the generic error and then finishes.
        final CastDetailActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), CastDetailActivity.class));
        waitForText(activity, activity.getString(R.string.unexpected_error_occured));
        waitForClose(activity);
    }

    @Test
    public void anErrorStatusShowsTheErrorAndClosesTheLoader() throws Exception {
        startSession();
        serverAnswersWithErrors();
        // Holding the replies and idling the main looper for 300 ms keeps the request open, so the
        // loader can still be seen right after the reply is released.
        server.holdReplies();
        CastDetailActivity activity = open(castIntent("201"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        server.releaseReplies();
        assertTrue(progressShowing());
        waitForText(activity, activity.getString(R.string.unexpected_error_occured));
        waitForNoProgress();
        // After an error status the screen stays open, unlike the missing-id case above.
        assertFalse(activity.isFinishing());
    }
}
