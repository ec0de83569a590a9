/*
 * Checks the trailer detail screen against the same server the app uses. detail() fetches the
 * video through the app's Retrofit TrailerService, so expected values come from the reply instead
 * of being written in. open() builds the activity through an ActivityController, so lifecycle
 * steps can be driven one at a time. The player is read by reflection from the declared field
 * "player", because the media given to it is not shown on screen; it is expected to be null after
 * stop() and for an unknown video.
 */
package com.mitetor.cine35mm.Views.Trailer;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Connection.Request.Trailer.VideoDetailRequestModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.TrailerService;
import com.mitetor.cine35mm.Model.Trailers.TrailerModel;
import com.mitetor.cine35mm.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivityTest.started;
import static com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivityTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TrailerDetailActivityTest extends AppTestCase {

    private static ActivityController<TrailerDetailActivity> open(String videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrailerDetailActivity.class)
                .putExtra("TrailerDetailActivity_VIDEO_ID", videoId);
        // setup() takes the activity through create, start and resume before the test reads it.
        return Robolectric.buildActivity(TrailerDetailActivity.class, intent).setup();
    }

    private static TrailerModel detail(String videoId) throws Exception {
        // A synchronous call that assumes the reply has a body with data.
        return RestAdapterWrapper.getRestAdapter().create(TrailerService.class).GetVideoDetail(new VideoDetailRequestModel(videoId))
                .execute().body().getData().getVideo();
    }

    /** The screen's player: nothing on screen tells which media it was given. */
    private static SimpleExoPlayer player(TrailerDetailActivity activity) throws Exception {
        // The name must match the declared field; if it does not, getDeclaredField throws
        // NoSuchFieldException.
        Field player = TrailerDetailActivity.class.getDeclaredField("player");
        player.setAccessible(true);
        return (SimpleExoPlayer) player.get(activity);
    }

    @Test
    public void showsTheVideoPlaysItsMediaAndOpensOtherVideos() throws Exception {
        startSession();
        // Fetched before the screen opens, so the count read here comes before the screen's own
        // visit; for example, a reported count of 7 means the screen should show the text for 8.
        TrailerModel video = detail("401");
        ActivityController<TrailerDetailActivity> controller = open("401");
        TrailerDetailActivity activity = controller.get();

        // this visit is counted
        waitForText(activity, activity.getString(R.string.watch_count, video.getWatchCount() + 1));
        String screen = screenText(activity);
        assertTrue(screen, screen.contains(video.getFullTitle()) && screen.contains(video.getDescription()));
        // The expected URI is built from the server's base URL and the 720p file path of video
        // "401".
        assertEquals(server.baseUrl() + "media/video/401/720p.mp4",
                player(activity).getCurrentMediaItem().playbackProperties.uri.toString());

        // The first "other video" row must open video "402".
        tapRow(activity, R.id.activityTrailerDetailOtherVideosRV, 0);
        assertEquals("402", started(activity, TrailerDetailActivity.class).getStringExtra(TrailerDetailActivity.VIDEO_ID));
        tapRow(activity, R.id.activityTrailerDetailRecommendationsRV, 0);
        assertEquals(video.getRecommendations().get(0).getId(),
                started(activity, TrailerDetailActivity.class).getStringExtra(TrailerDetailActivity.VIDEO_ID));

        // leaving the screen releases the player; coming back plays again
        controller.pause().stop();
        assertNull(player(activity));
        controller.start();
        assertEquals(server.baseUrl() + "media/video/401/720p.mp4",
                player(activity).getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void aVideoWithoutOthersHidesThatListAndAnUnknownOneShowsTheServersMessage() throws Exception {
        startSession();
        TrailerDetailActivity activity = open("403").get(); // the only video of its movie
        waitForText(activity, activity.getString(R.string.recommended_videos));
        // A video with no siblings hides the "other videos" title.
        assertEquals(View.GONE, activity.findViewById(R.id.activityTrailerDetailOtherVideosTV).getVisibility());

        activity = open("999").get();
        waitForText(activity, "Video bulunamadı.");
        // No player is created for an unknown video.
        assertNull(player(activity));
    }
}
