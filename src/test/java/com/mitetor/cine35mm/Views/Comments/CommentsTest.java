/*
 * Tests the comment list, the new-comment dialog and the comment detail dialog against a test
 * server that all tests share. Helpers read the movie and the signed-in member's comment straight
 * from the services, so the tests can compare the screens with what the server holds. A test that
 * changes a comment restores it in a finally block, so later tests still see the seeded data.
 * Results from the dialog are handed back to the list by hand, because an activity built by
 * Robolectric does not return a result to another one on its own.
 */
package com.mitetor.cine35mm.Views.Comments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Connection.Request.Comment.DeleteCommentRequestModel;
import com.mitetor.cine35mm.Connection.Request.Comment.MovieCommentCheckRequestModel;
import com.mitetor.cine35mm.Connection.Request.Comment.MovieCommentSaveRequestModel;
import com.mitetor.cine35mm.Connection.Request.Movie.MovieDetailRequestModel;
import com.mitetor.cine35mm.Connection.Response.Comment.SaveMovieCommentResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.CommentService;
import com.mitetor.cine35mm.Connection.Service.MovieService;
import com.mitetor.cine35mm.Model.Movie.DetailedMovieModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.Auth.LoginActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10 (movie comments), 11 (rate and comment) and 12 (comment detail). */
public class CommentsTest extends AppTestCase {

    private static DetailedMovieModel movie(String id) throws Exception {
        // Comments in every language are requested, so the model passed to the screens carries all
        // the seeded comments of the movie.
        MovieDetailRequestModel model = new MovieDetailRequestModel(id);
        model.setGetCommentsOnlyInMyLanguage(false);
        return RestAdapterWrapper.getRestAdapter().create(MovieService.class).GetMovieDetail(model).execute().body().getData().getMovie();
    }

    private static SaveMovieCommentResponse myComment(String movieId) throws Exception {
        // The check answers for the signed-in member only; isSuccess() false means that member has
        // no comment on the movie.
        MovieCommentCheckRequestModel model = new MovieCommentCheckRequestModel();
        model.setMovieId(movieId);
        return RestAdapterWrapper.getRestAdapter().create(CommentService.class).MovieCommentCheck(model).execute().body();
    }

    /** Puts a comment of the demo member back as it was (or removes it): tests share the server. */
    private static void restoreMyComment(String movieId, String rating, String text) throws Exception {
        // A non-null rating saves the given rating and text again. A null rating deletes whatever
        // comment the check finds, and does nothing if the check reports none.
        CommentService service = RestAdapterWrapper.getRestAdapter().create(CommentService.class);
        SaveMovieCommentResponse mine;
        if (rating != null) {
            MovieCommentSaveRequestModel model = new MovieCommentSaveRequestModel();
            model.setMovieId(movieId);
            model.setRating(rating);
            model.setComment(text);
            service.MovieCommentSave(model).execute();
        } else if ((mine = myComment(movieId)).isSuccess()) {
            DeleteCommentRequestModel model = new DeleteCommentRequestModel();
            model.setCommentId(mine.getData().getComment().getId());
            service.MovieCommentDelete(model).execute();
        }
    }

    private static <T extends Activity> T start(Class<T> type, String extra, java.io.Serializable value) {
        // The intent has no component; Robolectric's buildActivity fills it in from the given
        // class.
        return Robolectric.buildActivity(type, new Intent().putExtra(extra, value)).setup().get();
    }

    /** The dialog opened from the list's add button, as the list starts it. */
    private static NewCommentDialogActivity openDialogFrom(CommentListActivity list) {
        list.findViewById(R.id.fab).performClick();
        // Peeking leaves the request queued, so returnResult can take the same request later with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals(NewCommentDialogActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewCommentDialogActivity.class, intent).setup().get();
    }

    /** Hands the dialog's result back to the list as the system would. */
    private static void returnResult(CommentListActivity list, NewCommentDialogActivity dialog) {
        // This consumes the request that openDialogFrom peeked, and passes the dialog's result
        // code and data so the list's result handling runs.
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    private static MaterialDialog latestDialog() {
        // The cast fails if the latest dialog is not a MaterialDialog; callers that could see
        // another dialog check with instanceof first.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listShowsCommentsAndSpoilerOnlyAfterTap() throws Exception {
        startSession();
        DetailedMovieModel movie = movie("101");
        CommentListActivity list = start(CommentListActivity.class, CommentListActivity.SELECTED_MOVIE, movie);
        waitForText(list, "Ayşe Korkmaz");
        String spoiler = "The ship was never real";
        assertTrue(screenText(list).contains("Michael Grant"));
        assertTrue(screenText(list).contains("Biraz yavaş ama final çok etkileyici."));
        // The spoiler text must stay hidden until its row is tapped.
        assertFalse(screenText(list).contains(spoiler));

        RecyclerView rv = (RecyclerView) list.findViewById(R.id.activityCommentListRV);
        // Only the views that are currently attached are scanned, and only spoiler views that are
        // visible are tapped, because rows without a spoiler keep that view hidden.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View tv = rv.getChildAt(i).findViewById(R.id.cellMainCommentSpoilerTV);
            if (tv.getVisibility() == View.VISIBLE)
                tv.performClick();
        }
        assertTrue(screenText(list).contains(spoiler));

        // A guest's add button opens login.
        list.findViewById(R.id.fab).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstCommentOnEmptyListIsShownThenDeletedAfterConfirmation() throws Exception {
        startMemberSession();
        // 107 is coming soon and has no comments: the rating is "?" and the text is required.
        CommentListActivity list = start(CommentListActivity.class, CommentListActivity.SELECTED_MOVIE, movie("107"));
        // The empty-state text must show before any comment exists.
        assertEquals(View.VISIBLE, list.findViewById(R.id.noCommentTV).getVisibility());

        // The finally block removes any comment the test added, so the shared server has no
        // comment on 107 even when a check fails part way.
        try {
            addThenDelete(list);
        } finally {
            restoreMyComment("107", null, null);
        }
    }

    private static void addThenDelete(CommentListActivity list) throws Exception {
        View noComment = list.findViewById(R.id.noCommentTV), rv = list.findViewById(R.id.activityCommentListRV);
        NewCommentDialogActivity dialog = openDialogFrom(list);
        // The first send has no text, so the dialog must refuse it with the required-text message.
        dialog.findViewById(R.id.sendTV).performClick();
        waitForText(dialog, dialog.getString(R.string.please_enter_your_comment));

        ((TextView) dialog.findViewById(R.id.commentET)).setText("Fragman harika.");
        dialog.findViewById(R.id.sendTV).performClick();
        waitForClose(dialog);
        // The list only updates from the result handed back here; without this it would still show
        // its empty state.
        returnResult(list, dialog);
        waitForText(list, "Fragman harika.");
        assertEquals(View.GONE, noComment.getVisibility());
        assertEquals(View.VISIBLE, rv.getVisibility());
        // The server must hold the new text, not only the list.
        assertEquals("Fragman harika.", myComment("107").getData().getComment().getComment());

        // Opened again, the dialog shows the member's comment and offers delete.
        dialog = openDialogFrom(list);
        final TextView commentET = (TextView) dialog.findViewById(R.id.commentET);
        // The dialog loads the member's comment after it opens, so the field is polled until the
        // text arrives.
        waitFor("the comment to load", () -> commentET.getText().toString().equals("Fragman harika."));
        dialog.findViewById(R.id.deleteCommentTV).performClick();
        // Delete asks for confirmation; the positive button confirms it.
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitForClose(dialog);
        returnResult(list, dialog);
        // After the delete result the list must go back to its empty state, and the server must
        // report no comment.
        assertEquals(View.VISIBLE, noComment.getVisibility());
        assertEquals(View.GONE, rv.getVisibility());
        assertFalse(myComment("107").isSuccess());
    }

    @Test
    public void savedCommentIsPrefilledAndUpdated() throws Exception {
        startMemberSession();
        // The demo member's comment 609 on 105 is rated 10.
        String text = "Selin Aydın'ın oyunculuğu inanılmaz, mutlaka izleyin.";
        // The dialog is started directly, without the list, using the movie model as its extra.
        NewCommentDialogActivity dialog = start(NewCommentDialogActivity.class, NewCommentDialogActivity.SELECTED_MOVIE, movie("105"));
        final View rate10 = dialog.findViewById(R.id.textviewRate10);
        // Rate 10 only becomes selected once the check reply has filled in the form, so this wait
        // also covers the comment text.
        waitFor("the rating to load", rate10::isSelected);
        assertEquals(text, ((TextView) dialog.findViewById(R.id.commentET)).getText().toString());
        try {
            // The rating views act as one choice: selecting 8 must clear 10.
            dialog.findViewById(R.id.textviewRate8).performClick();
            assertFalse(rate10.isSelected());
            dialog.findViewById(R.id.sendTV).performClick();
            waitForClose(dialog);
            assertEquals("Yorumunuz güncellendi.", ShadowToast.getTextOfLatestToast());
            SaveMovieCommentResponse saved = myComment("105");
            // The id stays 609, so the save updated the comment instead of adding a second one.
            assertEquals("609", saved.getData().getComment().getId());
            assertEquals("8", saved.getData().getComment().getRating());
            assertEquals(text, saved.getData().getComment().getComment());
        } finally {
            // Puts back rating 10 and the original text for other tests.
            restoreMyComment("105", "10", text);
        }
    }

    @Test
    public void saveWithoutRatingOrTextIsRefusedAndServerMessageShown() throws Exception {
        startMemberSession();
        // The demo member has no comment on 103.
        NewCommentDialogActivity dialog = start(NewCommentDialogActivity.class, NewCommentDialogActivity.SELECTED_MOVIE, movie("103"));
        dialog.findViewById(R.id.sendTV).performClick();
        // With no rating chosen, the dialog must refuse to send.
        waitForText(dialog, dialog.getString(R.string.please_select_rating));

        // Tapping the help text must select the question-mark rating; that rating then makes the
        // text required.
        dialog.findViewById(R.id.textviewRateQuestionMarkHelpText).performClick();
        assertTrue(dialog.findViewById(R.id.textviewRateQuestionMark).isSelected());
        dialog.findViewById(R.id.sendTV).performClick();
        waitForText(dialog, dialog.getString(R.string.please_enter_your_comment));

        // Blank text passes the screen's check; the server refuses it with its own message.
        ((TextView) dialog.findViewById(R.id.commentET)).setText("   ");
        dialog.findViewById(R.id.sendTV).performClick();
        // The instanceof check keeps latestDialog from failing while no MaterialDialog is open
        // yet.
        waitFor("the server's message", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "Lütfen yorumunuzu yazın.".equals(latestDialog().getContentView().getText().toString()));
        // The form stays open after the server refuses, and nothing is stored.
        assertFalse(dialog.isFinishing());
        assertFalse(myComment("103").isSuccess());
    }

    @Test
    public void commentDetailShowsTheCommentOrTheServersMessage() throws Exception {
        startSession();
        CommentDetailDialogActivity detail = start(CommentDetailDialogActivity.class, CommentDetailDialogActivity.COMMENTID, "601");
        waitForText(detail, "Müziği hâlâ kulağımda. Yılın en iyi filmlerinden.");
        String text = screenText(detail);
        assertTrue(text.contains("Ayşe Korkmaz"));
        assertTrue(text.contains("Son Deniz Feneri"));
        assertEquals("9", ((TextView) detail.findViewById(R.id.activityCommentDetailScoreTV)).getText().toString());
        // The close button must finish the dialog.
        detail.findViewById(R.id.activityCommentDetailCloseTV).performClick();
        assertTrue(detail.isFinishing());

        // An id the server does not know makes it answer with its message, which is shown as a
        // toast.
        start(CommentDetailDialogActivity.class, CommentDetailDialogActivity.COMMENTID, "99999");
        waitFor("the server's message", () -> "Yorum bulunamadı.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Starts the screen while the server holds its reply, so that its loader shows, then lets the reply go. */
    private static <T extends Activity> T startLoading(Class<T> type, String extra, java.io.Serializable value) {
        // Replies are held before the screen starts, so its request cannot be answered before the
        // loader is checked.
        server.holdReplies();
        T activity = start(type, extra, value);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        server.releaseReplies();
        assertTrue(progressShowing());
        return activity;
    }

    private static void waitForLoaderToClose() throws Exception {
        // Kept as a named step so the tests read in the order the screen works.
        waitForNoProgress();
    }

    @Test
    public void commentDetailShowsTheErrorOfAnErrorStatus() throws Exception {
        startSession();
        serverAnswersWithErrors();
        CommentDetailDialogActivity detail = startLoading(CommentDetailDialogActivity.class, CommentDetailDialogActivity.COMMENTID, "601");
        // The detail dialog shows an error status as the generic error in a toast.
        waitFor("the error", () -> detail.getString(R.string.unexpected_error_occured).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        waitForLoaderToClose();
    }

    @Test
    public void errorStatusesOfCheckSaveAndDeleteKeepTheFormOpenWithTheError() throws Exception {
        startMemberSession();
        // Both movies are fetched before error statuses are switched on, so the extras are real
        // models.
        DetailedMovieModel movie103 = movie("103"), movie105 = movie("105");
        serverAnswersWithErrors();
        NewCommentDialogActivity saving = startLoading(NewCommentDialogActivity.class, NewCommentDialogActivity.SELECTED_MOVIE, movie103);
        // The comment check fails first and its loader must close; the form then stays usable for
        // a rating and a send.
        waitForLoaderToClose();
        saving.findViewById(R.id.textviewRate7).performClick();
        saving.findViewById(R.id.sendTV).performClick();
        // The failed save shows the generic error in a dialog and leaves the form open.
        assertEquals(saving.getString(R.string.unexpected_error_occured), waitForDialog().getContentView().getText().toString());
        assertFalse(saving.isFinishing());

        // The demo member's comment 609 on 105 loads, then its delete gets an error status.
        pointAt(server.baseUrl());
        NewCommentDialogActivity deleting = start(NewCommentDialogActivity.class, NewCommentDialogActivity.SELECTED_MOVIE, movie105);
        waitFor("the rating to load", deleting.findViewById(R.id.textviewRate10)::isSelected);
        // Error statuses are switched on again only after loading, so only the delete fails.
        serverAnswersWithErrors();
        deleting.findViewById(R.id.deleteCommentTV).performClick();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the error", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && deleting.getString(R.string.unexpected_error_occured).equals(latestDialog().getContentView().getText().toString()));
        assertFalse(deleting.isFinishing());
    }

    @Test
    public void deletedCommentsPictureStillLoadingDoesNotShowOnTheNextComment() throws Exception {
        startMemberSession();
        // A commented, pictured row for the member is made sure to exist first; the finally block
        // removes it again.
        restoreMyComment("104", "7", "Bahçeler çok güzel.");
        try {
            // The demo member's comment (with a picture) above Emre Şahin's (without one).
            DetailedMovieModel movie = movie("104");
            // Holding replies keeps the member's picture download pending while the row is
            // removed.
            server.holdReplies();
            CommentListActivity list = start(CommentListActivity.class, CommentListActivity.SELECTED_MOVIE, movie);
            list.findViewById(R.id.fab).performClick();
            // While the member's picture still loads, the dialog deletes the comment and says so.
            Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
            // The list is handed the dialog's delete result with the first comment's id directly,
            // without opening the dialog.
            shadowOf(list).receiveResult(request, NewCommentDialogActivity.DELETED_RESULT_CODE,
                    new Intent().putExtra("deleted_comment_id", movie.getComments().get(0).getId()));
            server.releaseReplies();

            // A later load is delivered after the member's picture.
            final Picasso picasso = Picasso.with(list);
            // Waiting until Picasso's snapshot counts something means the held picture has been
            // handled before the poster load starts.
            waitFor("the member's picture", () -> picasso.getSnapshot().size > 0);
            final boolean[] later = new boolean[1];
            // The poster fetch only signals that a load issued later has completed, which gives
            // the stale picture its chance to be delivered first.
            picasso.load(movie.getPosterImage().getBigImageUrl()).fetch(new Callback.EmptyCallback() {
                @Override
                public void onSuccess() {
                    later[0] = true;
                }
            });
            waitFor("a later load", () -> later[0]);

            RecyclerView rv = (RecyclerView) list.findViewById(R.id.activityCommentListRV);
            // One row remains, the other member's, and its picture must equal the default icon
            // pixel for pixel; sameAs compares the bitmaps, not the drawables.
            assertEquals(1, rv.getChildCount());
            assertTrue(screenText(list).contains("Emre Şahin"));
            ImageView picture = (ImageView) rv.getChildAt(0).findViewById(R.id.cellCommentListActivityMemberIV);
            Bitmap shown = ((RoundedDrawable) picture.getDrawable()).getSourceBitmap();
            assertTrue(shown.sameAs(((BitmapDrawable) list.getResources().getDrawable(R.drawable.default_user_icon)).getBitmap()));
        } finally {
            restoreMyComment("104", null, null);
        }
    }
}
