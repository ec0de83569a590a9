/*
 * Tests the videos list that MainActivity shows at drawer position 3. Expected titles and ids come
 * from calling the same TrailerService the app uses, and then the rows and the intent a tap starts
 * are checked. Other tests cover a lost network, server errors, and replies that arrive after the
 * user has gone back home. In that last case leaveVideosBeforeTheReply holds the replies, switches
 * sections and then releases them.
 */
package com.mitetor.cine35mm.Views.Trailer;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Connection.Request.Trailer.VideoListRequestModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.TrailerService;
import com.mitetor.cine35mm.Model.Trailers.BaseTrailerModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.Main.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrailersFragmentTest extends AppTestCase {

    /** MainActivity with drawer position 3, as the drawer opens it. */
    private static MainActivity openVideos() throws Exception {
        MainActivity main = openSection(3);
        // The fragment may not be in the container straight after the switch, so the helper waits
        // for it.
        waitFor("the videos", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TrailersFragment);
        return main;
    }

    @Test
    public void listsRecentVideosAndATapOpensTheVideo() throws Exception {
        startSession();
        // Fetched before the screen opens, so it gives the list the screen is expected to show.
        List<BaseTrailerModel> videos = RestAdapterWrapper.getRestAdapter().create(TrailerService.class)
                .GetVideos(new VideoListRequestModel()).execute().body().getData().getVideos();
        MainActivity main = openVideos();
        waitForText(main, videos.get(0).getTitle());
        assertTrue(screenText(main).contains(videos.get(1).getMovie().getTitle()));
        assertTrue(screenText(main).contains(main.getString(R.string.trailers)));

        RecyclerView list = (RecyclerView) main.findViewById(R.id.fragmentTrailersRV);
        // Row 1 must already be laid out; the click goes to its inner container rather than the
        // row itself.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cellVerticalContainerRL).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TrailerDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(videos.get(1).getId(), intent.getStringExtra("TrailerDetailActivity_VIDEO_ID"));
    }

    @Test
    public void failedCallShowsItsMessage() throws Exception {
        startSession();
        loseNetwork();
        MainActivity main = openVideos();
        waitForText(main, main.getString(R.string.unexpected_error_occured));
    }

    @Test
    public void serverErrorShowsTheError() throws Exception {
        startSession();
        // Home is opened first, so the errors only meet the videos load.
        MainActivity main = openSection(0);
        serverAnswersWithErrors();
        main.onNavigationDrawerItemSelected(3, false);
        waitForText(main, main.getString(R.string.unexpected_error_occured));
        waitForNoProgress();
    }

    /** From home, the videos open in that trouble and their reply waits; the user goes back home before it arrives. */
    private static void leaveVideosBeforeTheReply(Runnable trouble) throws Exception {
        MainActivity main = openSection(0);
        // The trouble is applied after home has loaded, so only the videos call runs into it.
        trouble.run();
        server.holdReplies();
        main.onNavigationDrawerItemSelected(3, false);
        // Advances the main looper by 300 ms so the switch to the videos, and its request, get
        // under way before the user leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        main.onNavigationDrawerItemSelected(0, false);
        // Released only after leaving, so the reply lands while another section is shown; the
        // progress dialog must still close.
        server.releaseReplies();
        waitForNoProgress();
    }

    @Test
    public void aReplyAfterLeavingTheVideosIsDropped() throws Exception {
        startSession();
        leaveVideosBeforeTheReply(() -> AppController.getInstance().setServiceId("expired")); // a failed result
        // A new session between the two runs, so the changed service id from the first run does
        // not carry into the second.
        startSession();
        leaveVideosBeforeTheReply(AppTestCase::serverAnswersWithErrors);
    }
}
