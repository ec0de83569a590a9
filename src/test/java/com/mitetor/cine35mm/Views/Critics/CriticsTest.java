/*
 * Tests the reviews list in the main screen and the review detail screen against the shared test
 * server. A review opens from the list or by its id; its movie picture, member picture and member
 * name each open a further screen, and sharing sends the poster with both titles. The rest covers
 * a missing id, an unknown id, error statuses, leaving the list while a reply is still held, and a
 * home review whose author was removed.
 */
package com.mitetor.cine35mm.Views.Critics;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Connection.Request.Article.ArticleListRequestModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.ArticleService;
import com.mitetor.cine35mm.Model.Article.ArticleModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.Main.MainActivity;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;
import com.mitetor.cine35mm.Views.Profile.ProfileDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seed: review 501 (Turkish) by Ayşe Korkmaz (12) on 101 "Son Deniz Feneri". */
public class CriticsTest extends AppTestCase {

    private static CriticDetailActivity openReview(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CriticDetailActivity.class);
        // A null id leaves the extra out, which is how the missing-id case is built.
        if (id != null)
            intent.putExtra("CriticDetailActivity_SELECTED_ARTICLE_ID", id);
        return Robolectric.buildActivity(CriticDetailActivity.class, intent).setup().get();
    }

    @Test
    public void reviewsListTapOpensTheReview() throws Exception {
        startSession();
        ArticleListRequestModel request = new ArticleListRequestModel();
        request.setMemberId("");
        request.setGetCommentsOnlyInMyLanguage(true);
        // The list is read from the service first, so the expected titles and ids come from the
        // server.
        List<ArticleModel> articles = RestAdapterWrapper.getRestAdapter().create(ArticleService.class)
                .GetArticleList(request).execute().body().getData().getArticles();
        MainActivity main = openSection(7);
        waitForText(main, articles.get(0).getTitle());
        assertTrue(screenText(main).contains(main.getString(R.string.critics)));

        RecyclerView list = (RecyclerView) main.findViewById(R.id.fragmentCriticsRV);
        // The second row is tapped, so the started intent must carry the second article's id.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cellVerticalContainerCV).performClick();
        assertOpens(shadowOf(main).getNextStartedActivity(), CriticDetailActivity.class, "CriticDetailActivity_SELECTED_ARTICLE_ID", articles.get(1).getId());
    }

    @Test
    public void reviewShowsItsMovieAndMemberWhichOpen() throws Exception {
        startSession();
        CriticDetailActivity activity = openReview("501");
        waitForText(activity, "Fırtınanın ortasında bir ağıt");
        String screen = screenText(activity);
        assertTrue(screen.contains("Son Deniz Feneri"));
        assertTrue(screen.contains("Ayşe Korkmaz"));
        assertTrue(screen.contains("Elena Marsh'ın sessiz oyunculuğu"));

        activity.findViewById(R.id.activityCriticDetailMovieDetailIV).performClick();
        assertOpens(shadowOf(activity).getNextStartedActivity(), MovieDetailActivity.class, "MovieDetailActivity_MOVIE_ID", "101");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's taps take one at a time
        activity.findViewById(R.id.activityCriticDetailMemberIV).performClick();
        // The member picture and the member name must both open the profile of member 12.
        assertOpens(shadowOf(activity).getNextStartedActivity(), ProfileDetailActivity.class, "ProfileDetailActivity_USER", "12");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.activityCriticDetailMemberTitleTV).performClick();
        assertOpens(shadowOf(activity).getNextStartedActivity(), ProfileDetailActivity.class, "ProfileDetailActivity_USER", "12");
    }

    @Test
    public void shareSendsThePosterWithMovieAndReviewTitles() throws Exception {
        startSession();
        // Storage permission is granted so that sharing can write the poster before it sends it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CriticDetailActivity activity = openReview("501");
        waitForText(activity, "Fırtınanın ortasında bir ağıt");
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // The chooser starts after the poster is ready, so the test polls for it.
        waitFor("the share chooser", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // The chooser intent wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(String.format(activity.getString(R.string.critic_detail_fb_share_message), "Son Deniz Feneri", "Fırtınanın ortasında bir ağıt")
                + " -> http://www.movies.example/article/501", send.getStringExtra(Intent.EXTRA_TEXT));
        // The poster must be attached as a stream next to the text.
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void missingIdClosesAndUnknownIdShowsTheServerMessage() throws Exception {
        startSession();
        CriticDetailActivity activity = openReview(null);
        // With no id the error shows at once, before any reply, and the screen then closes.
        assertTrue(screenText(activity).contains(activity.getString(R.string.unexpected_error_occured)));
        waitForClose(activity);

        CriticDetailActivity unknown = openReview("9999");
        waitForText(unknown, "Eleştiri bulunamadı.");
    }

    @Test
    public void anErrorStatusShowsTheErrorAndTapsOnTheEmptyReviewDoNothing() throws Exception {
        startSession();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        serverAnswersWithErrors();
        server.holdReplies();
        CriticDetailActivity activity = openReview("501");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        server.releaseReplies();
        assertTrue(progressShowing());
        waitForText(activity, activity.getString(R.string.unexpected_error_occured));
        waitForNoProgress();

        // After the error the review is empty: sharing and the three taps must start nothing and
        // show no loader. The looper is idled after each tap for the reason given above.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        for (int id : new int[]{R.id.activityCriticDetailMovieDetailIV, R.id.activityCriticDetailMemberIV, R.id.activityCriticDetailMemberTitleTV}) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(progressShowing());
    }

    /** Opens the reviews from the drawer and goes back home before the server's reply arrives. */
    private static void leaveTheReviewsBeforeTheReply(MainActivity main) throws Exception {
        server.holdReplies();
        main.onNavigationDrawerItemSelected(7, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Back is pressed while the reply is still held, so the released reply reaches a list that
        // has already been left.
        main.onBackPressed();
        server.releaseReplies();
        waitForNoProgress();
    }

    @Test
    public void leavingTheReviewsBeforeAFailedReplyKeepsTheAppRunning() throws Exception {
        startSession();
        MainActivity main = openSection(0);
        // The first pass leaves during an error status; the second during a failed session.
        serverAnswersWithErrors();
        leaveTheReviewsBeforeTheReply(main);
        // A session the server no longer knows: it answers with Success false.
        pointAt(server.baseUrl());
        // The server does not know this service id, so it answers with Success false.
        AppController.getInstance().setServiceId("expired");
        leaveTheReviewsBeforeTheReply(main);
        // Neither late reply may close the main screen.
        assertFalse(main.isFinishing());
    }

    @Test
    public void homeReviewWithoutAuthorIsShown() throws Exception {
        startSession();
        // The author is removed from the home data before home opens; the review's title must
        // still be shown.
        ArticleModel review = AppController.getInstance().getHomeDataModel().getArticles().get(0);
        review.setMember(null); // the author's account is gone
        MainActivity main = openSection(0);
        waitForText(main, review.getTitle());
    }
}
