/*
 * Screen where the user writes, edits or deletes a comment and rating for one movie taken from the
 * intent. onCreate binds the views and collects the rating views into rateViews. It shows either
 * the rating box or, for coming-soon movies, the no-rating box, then starts checkExistingComment,
 * whose reply bindComment copies into the form. selectedRating and existingComment are the shared
 * state: the rating listeners and bindComment write them, saveComment sends selectedRating, and
 * deleteComment needs existingComment to have been set by bindComment. Save and delete both finish
 * the screen with a result for the caller.
 */
package com.mitetor.cine35mm.Views.Comments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Edittexts.RegularFontEdittext;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Components.Textviews.SquareRegularFontTextView;
import com.mitetor.cine35mm.Connection.Request.Comment.DeleteCommentRequestModel;
import com.mitetor.cine35mm.Connection.Request.Comment.MovieCommentCheckRequestModel;
import com.mitetor.cine35mm.Connection.Request.Comment.MovieCommentSaveRequestModel;
import com.mitetor.cine35mm.Connection.Response.Comment.Delete.DeleteCommentResponse;
import com.mitetor.cine35mm.Connection.Response.Comment.SaveMovieCommentResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.CommentService;
import com.mitetor.cine35mm.Model.Comment.MovieCommentModel;
import com.mitetor.cine35mm.Model.Movie.DetailedMovieModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.Enums;
import com.mitetor.cine35mm.Utils.Log;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Results returned to the caller are RESULT_OK with the saved comment under "new_comment", or
 * DELETED_RESULT_CODE with the id under "deleted_comment_id". The up button finishes without
 * setting a result.
 */
public class NewCommentDialogActivity extends BaseActivity {

    /**
     * Intent extra key. Its value must be a serializable DetailedMovieModel; without it, onCreate
     * shows an error and closes the screen.
     */
    public static final String SELECTED_MOVIE = "NewCommentDialogActivity_SelectedMovie";
    /**
     * Kept apart from RESULT_OK (-1) and RESULT_CANCELED (0) so the caller can tell a deletion
     * from a save or a cancel.
     */
    public static final int DELETED_RESULT_CODE = 1001;
    private DetailedMovieModel selectedMovie;

    /**
     * Indexes 0 to 9 hold the views for ratings 1 to 10, and index 10 holds the question-mark
     * view. bindComment turns a rating into an index by subtracting one, so this order must be
     * kept.
     */
    private List<SquareRegularFontTextView> rateViews;

    @InjectView(R.id.commentET) RegularFontEdittext commentET;
    @InjectView(R.id.textviewRateQuestionMark) SquareRegularFontTextView textviewRateQuestionMark;
    @InjectView(R.id.textviewRateQuestionMarkHelpText) RegularFontTextView textviewRateQuestionMarkHelpText;
    @InjectView(R.id.textviewRate1) SquareRegularFontTextView textviewRate1;
    @InjectView(R.id.textviewRate2) SquareRegularFontTextView textviewRate2;
    @InjectView(R.id.textviewRate3) SquareRegularFontTextView textviewRate3;
    @InjectView(R.id.textviewRate4) SquareRegularFontTextView textviewRate4;
    @InjectView(R.id.textviewRate5) SquareRegularFontTextView textviewRate5;
    @InjectView(R.id.textviewRate6) SquareRegularFontTextView textviewRate6;
    @InjectView(R.id.textviewRate7) SquareRegularFontTextView textviewRate7;
    @InjectView(R.id.textviewRate8) SquareRegularFontTextView textviewRate8;
    @InjectView(R.id.textviewRate9) SquareRegularFontTextView textviewRate9;
    @InjectView(R.id.textviewRate10) SquareRegularFontTextView textviewRate10;
    @InjectView(R.id.sendTV) BoldFontTextView sendTV;
    @InjectView(R.id.switchSpoiler) SwitchCompat switchSpoiler;
    @InjectView(R.id.textviewSpoiler) RegularFontTextView textviewSpoiler;

    @InjectView(R.id.activityNewCommentRateBoxLL) LinearLayout activityNewCommentRateBoxLL;
    @InjectView(R.id.activityNewCommentNoRateBoxLL) LinearLayout activityNewCommentNoRateBoxLL;

    @InjectView(R.id.deleteCommentTV) TextView deleteCommentTV;

    /**
     * Empty means no rating was chosen, and saveComment then refuses to send. "?" means no numeric
     * rating. Otherwise it holds the tapped rating view's text or the rating string from the
     * server.
     */
    private String selectedRating = "";

    /**
     * Set by bindComment from the server reply, possibly to null; deleteComment reads its id.
     */
    private MovieCommentModel existingComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_comment_dialog);
        // Must follow setContentView so the ids can be found, and must precede every use of the
        // injected fields below.
        ButterKnife.inject(this);

        AppController.getInstance().sendGAScreenViewWithCountry("comment");

        // Eleven slots: the ten numbered views plus the question-mark view.
        rateViews = new ArrayList<>(11);
        rateViews.add(textviewRate1);
        rateViews.add(textviewRate2);
        rateViews.add(textviewRate3);
        rateViews.add(textviewRate4);
        rateViews.add(textviewRate5);
        rateViews.add(textviewRate6);
        rateViews.add(textviewRate7);
        rateViews.add(textviewRate8);
        rateViews.add(textviewRate9);
        rateViews.add(textviewRate10);
        rateViews.add(textviewRateQuestionMark);

        if (getIntent().hasExtra(SELECTED_MOVIE)){
            selectedMovie = (DetailedMovieModel)getIntent().getSerializableExtra(SELECTED_MOVIE);

            setupToolbar();

            // Coming-soon movies cannot be rated, so only the comment box is shown and the rating
            // is fixed to "?".
            if (selectedMovie.getStatus() == Enums.MovieStatusTypes.ComingSoon.getValue()){
                activityNewCommentNoRateBoxLL.setVisibility(View.VISIBLE);
                activityNewCommentRateBoxLL.setVisibility(View.GONE);

                selectedRating = "?";

            }else{
                activityNewCommentRateBoxLL.setVisibility(View.VISIBLE);
                activityNewCommentNoRateBoxLL.setVisibility(View.GONE);


                // One listener serves all eleven views. It deselects every view, then selects the
                // tapped one, so at most one stays highlighted and selectedRating takes that
                // view's text.
                final TextView.OnClickListener onClickListener = new TextView.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (TextView tv: rateViews){
                            tv.setSelected(false);
                        }


                        v.setSelected(true);

                        selectedRating = ((TextView) v).getText().toString();
                    }
                };

                for (TextView tv : rateViews){
                    tv.setOnClickListener(onClickListener);
                }
                // Tapping the help text selects the question-mark view, just as tapping that view
                // would.
                textviewRateQuestionMarkHelpText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (TextView tv: rateViews){
                            tv.setSelected(false);
                        }

                        textviewRateQuestionMark.setSelected(true);
                        selectedRating = "?";
                    }
                });


            }

            // The check runs asynchronously. When it answers, bindComment overwrites the rating,
            // the spoiler switch and the text with any stored comment.
            checkExistingComment();

            sendTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppController.getInstance().sendGAEvent("Comment Detail Actions", "Comment Detail Save Action");

                    saveComment();
                }
            });

        }else{
            // Without a movie there is nothing to load or save, so the screen reports an error and
            // closes.
            new MaterialDialog.Builder(this)
                    .content(getString(R.string.unexpected_error_occured))
                    .positiveText(R.string.ok)
                    .show();
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_new_comment_dialog, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        switch (item.getItemId()) {
            // The up arrow enabled in setupToolbar. Finishing here sets no result, so the caller
            // sees RESULT_CANCELED.
            case android.R.id.home:
                finish();
                consumed=true;
                break;

            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }

        return consumed;
    }

    /**
     * toolbar and originalToolbarHeight are inherited from BaseActivity. The toolbar's own title
     * is blanked so the movie title appears only in the custom titleTV.
     */
    private void setupToolbar(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView titleTV = (TextView) toolbar.findViewById(R.id.titleTV);
        titleTV.setText(selectedMovie.getTitle());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The height is read in a posted runnable because getHeight returns 0 before the first
        // layout pass.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                NewCommentDialogActivity.this.originalToolbarHeight = NewCommentDialogActivity.this.toolbar.getHeight();
            }
        });
    }

    /**
     * Lets the label toggle the switch. The click is wired by the view injector through a
     * debounced listener.
     */
    @OnClick(R.id.textviewSpoiler) void onSpoilerTextClicked(){
        switchSpoiler.setChecked(!switchSpoiler.isChecked());
    }

    /**
     * Asks the server for the comment stored for this movie. On a reply, bindComment updates the
     * form. A failure only dismisses the progress dialog, leaving selectedRating as it was before
     * the check: empty for a released movie, "?" for a coming-soon one.
     */
    private void checkExistingComment(){
        ProgressDialogManager.getInstance().showProgressDialog(this);
        MovieCommentCheckRequestModel requestModel = new MovieCommentCheckRequestModel();
        requestModel.setMovieId(selectedMovie.getId());
        RestAdapterWrapper.getRestAdapter().create(CommentService.class)
                .MovieCommentCheck(requestModel)
                .enqueue(new Callback<SaveMovieCommentResponse>() {
                    @Override
                    public void onResponse(Call<SaveMovieCommentResponse> call, Response<SaveMovieCommentResponse> response) {
                        bindComment(response.body());
                        ProgressDialogManager.getInstance().dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<SaveMovieCommentResponse> call, Throwable t) {
                        ProgressDialogManager.getInstance().dismissProgressDialog();
                    }
                });
    }

    private void saveComment(){
        // Reapplied here because coming-soon movies have no rating views to choose from.
        if (selectedMovie.getStatus() == Enums.MovieStatusTypes.ComingSoon.getValue()){
            selectedRating = "?";
        }

        // For example, a released movie with no stored comment and no rating view tapped stops
        // here.
        if (TextUtils.isEmpty(selectedRating)){
            SnackbarManager.showSnackbar(findViewById(android.R.id.content), getString(R.string.please_select_rating));
            return;
        }

        // A "?" rating carries no score, so text is required. A numeric rating such as "8" may be
        // saved with an empty comment.
        if (selectedRating.equalsIgnoreCase("?") && TextUtils.isEmpty(commentET.getText().toString())){
            SnackbarManager.showSnackbar(findViewById(android.R.id.content), getString(R.string.please_enter_your_comment));
            return;
        }

        // Dismissed on the error paths below; after a successful save the screen finishes instead.
        ProgressDialogManager.getInstance().showProgressDialog(this);

        MovieCommentSaveRequestModel requestModel = new MovieCommentSaveRequestModel();
        requestModel.setComment(commentET.getText().toString());
        requestModel.setHasSpoiler(switchSpoiler.isChecked());
        requestModel.setMovieId(selectedMovie.getId());
        requestModel.setRating(selectedRating);

        RestAdapterWrapper.getRestAdapter().create(CommentService.class)
                .MovieCommentSave(requestModel)
                .enqueue(new Callback<SaveMovieCommentResponse>() {
                    @Override
                    public void onResponse(Call<SaveMovieCommentResponse> call, Response<SaveMovieCommentResponse> response) {
                        // On success the reply is bound, its message is shown in a toast, and the
                        // saved comment is returned to the caller before the screen closes.
                        if (response.body().isSuccess()){
                            bindComment(response.body());
                            Toast.makeText(AppController.getInstance(), response.body().getResultMessage(), Toast.LENGTH_SHORT).show();

                            Intent i = new Intent();
                            i.putExtra("new_comment", response.body().getData().getComment());
                            NewCommentDialogActivity.this.setResult(RESULT_OK, i);
                            NewCommentDialogActivity.this.finish();

                        }else{
                            // The server's own message explains the rejection.
                            ProgressDialogManager.getInstance().dismissProgressDialog();
                            new MaterialDialog.Builder(NewCommentDialogActivity.this)
                                    .content(response.body().getResultMessage())
                                    .positiveText(R.string.ok)
                                    .show();
                        }


                    }

                    @Override
                    public void onFailure(Call<SaveMovieCommentResponse> call, Throwable t) {
                        ProgressDialogManager.getInstance().dismissProgressDialog();
                        // Utils.getErrorString turns the network or parsing failure into the
                        // dialog text, and the screen stays open for another try.
                        new MaterialDialog.Builder(NewCommentDialogActivity.this)
                                .content(Utils.getErrorString(t))
                                .positiveText(R.string.ok)
                                .show();
                    }
                });

    }

    /**
     * Copies a server comment into the form. The delete option appears only when the response
     * succeeds with a comment to delete.
     */
    private void bindComment(SaveMovieCommentResponse response){
        // Any other reply falls to the else branch below, which only resets selectedRating.
        if (response.isSuccess() && response.getData() != null){
            if (response.getData().getComment() != null) deleteCommentTV.setVisibility(View.VISIBLE);

            existingComment = response.getData().getComment();
            // A missing comment or a "?" rating selects the question-mark view. Views selected
            // earlier are not deselected here.
            if (existingComment == null || existingComment.getRating().equalsIgnoreCase("?")){
                selectedRating = "?";
                textviewRateQuestionMark.setSelected(true);
            }else{
                try {
                    // Parsing through Double accepts "7" and "7.0" alike: either becomes 7, giving
                    // index 6, which is textviewRate7. A rating that is not a number throws, is
                    // caught, and leaves selectedRating unchanged.
                    rateViews.get((int) Double.valueOf(response.getData().getComment().getRating()).doubleValue() - 1)
                            .setSelected(true);
                    selectedRating = response.getData().getComment().getRating();
                }catch (Exception ex){
                    Log.d("could not parse rating");
                }
            }

            // A missing comment resets the switch; otherwise the switch mirrors the stored spoiler
            // flag.
            if (existingComment == null) switchSpoiler.setChecked(false);
            else switchSpoiler.setChecked(response.getData().getComment().isHasSpoiler());

            if (existingComment != null){
                String comment = response.getData().getComment().getComment();
                // An empty stored text leaves the field as it is. setSelection puts the cursor
                // after the loaded text.
                if (comment != null && comment.length() > 0){
                    commentET.setText(comment);
                    commentET.setSelection(comment.length());
                }
            }

        }else{

            // With no usable reply, the rating falls back to the same default that onCreate and
            // the field initializer give.
            if  (selectedMovie.getStatus() == Enums.MovieStatusTypes.ComingSoon.getValue()){
                selectedRating = "?";

            }else{
                selectedRating = "";

            }
        }
    }

    /**
     * Asks for confirmation first. Only the positive button goes on to deleteComment, and
     * cancelling changes nothing.
     */
    @OnClick(R.id.deleteCommentTV) void onDeleteComment(){
        AppController.getInstance().sendGAEvent("Comment Detail Actions", "Comment Detail Delete Action");

        new MaterialDialog.Builder(this)
                .content(R.string.delete_comment_confirmation)
                .positiveText(R.string.yes)
                .negativeText(R.string.cancel)
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        AppController.getInstance().sendGAEvent("Comment Detail Actions", "Comment Detail Delete Confirm Action");

                        deleteComment();
                    }
                })
                .show();
    }

    /**
     * Sends existingComment's id, so it relies on bindComment having set a comment. Success needs
     * both a successful reply and a non-empty deleted id, which is then passed back with
     * DELETED_RESULT_CODE.
     */
    private void deleteComment(){
        ProgressDialogManager.getInstance().showProgressDialog(this);

        DeleteCommentRequestModel requestModel = new DeleteCommentRequestModel();
        requestModel.setCommentId(existingComment.getId());
        RestAdapterWrapper.getRestAdapter().create(CommentService.class)
                .MovieCommentDelete(requestModel)
                .enqueue(new Callback<DeleteCommentResponse>() {
                    @Override
                    public void onResponse(Call<DeleteCommentResponse> call, Response<DeleteCommentResponse> response) {

                        // A reply that succeeds but names no deleted id is treated as a failure
                        // and shows the server's message.
                        if (!response.body().isSuccess()
                                ||  TextUtils.isEmpty(response.body().getData().getCommentId())){
                            ProgressDialogManager.getInstance().dismissProgressDialog();
                            new MaterialDialog.Builder(NewCommentDialogActivity.this)
                                    .content(response.body().getResultMessage())
                                    .positiveText(R.string.ok)
                                    .show();

                        }else{
                            Intent intent = new Intent();
                            intent.putExtra("deleted_comment_id", response.body().getData().getCommentId());
                            NewCommentDialogActivity.this.setResult(DELETED_RESULT_CODE, intent);
                            NewCommentDialogActivity.this.finish();

                        }

                    }

                    @Override
                    public void onFailure(Call<DeleteCommentResponse> call, Throwable t) {
                        ProgressDialogManager.getInstance().dismissProgressDialog();
                        // On a network or parsing failure the screen stays open so the user can
                        // try again.
                        new MaterialDialog.Builder(NewCommentDialogActivity.this)
                                .content(Utils.getErrorString(t))
                                .positiveText(R.string.ok)
                                .show();
                    }
                });
    }
}
