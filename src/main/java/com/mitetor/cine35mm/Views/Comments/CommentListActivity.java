/*
 * Shows the comments of a movie passed in through the intent, and keeps that list in step with
 * what the new-comment dialog returns. onCreate reads the movie and shows either an empty-state
 * text or a RecyclerView whose adapter is built on the movie's comment list. It also sends the
 * floating button to log-in or to the dialog. Results from the dialog come back in
 * onActivityResult, which edits the adapter's items in place: it updates or prepends a comment on
 * save, and removes it and sends a broadcast on delete. On restore, the activity relaunches itself
 * with the saved movie instead of rebuilding its views.
 */
package com.mitetor.cine35mm.Views.Comments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Model.Comment.MovieCommentModel;
import com.mitetor.cine35mm.Model.Member.BaseMemberModel;
import com.mitetor.cine35mm.Model.Movie.DetailedMovieModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.HidingScrollListener;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Views.Auth.LoginActivity;
import com.mitetor.cine35mm.Views.BaseActivity;
import com.mitetor.cine35mm.Views.Comments.Adapters.CommentListAdapter;
import com.mitetor.cine35mm.Views.Profile.ProfileDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class CommentListActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to pick out replies from NewCommentDialogActivity.
     */
    private static final int NEW_COMMENT_REQUEST_CODE = 19999;
    /**
     * Broadcast action sent after a comment is removed here; it carries the removed id under
     * "deleted_comment_id".
     */
    public static final String COMMENT_DELETED_ACTION = "CommentListActivity_COMMENT_DELETED_ACTION";
    /**
     * Intent extra key for the serializable DetailedMovieModel. onCreate closes the screen when it
     * is absent, and onRestoreInstanceState reuses it when relaunching.
     */
    public static final String SELECTED_MOVIE = "CommentListActivity_SelectedMovie";
    /**
     * Saved under "movieModel" in the instance state, not under SELECTED_MOVIE.
     */
    private DetailedMovieModel selectedMovie;
    @InjectView(R.id.activityCommentListRV)
    RecyclerView activityCommentListRV;
    private RecyclerView.LayoutManager layoutManager;
    private CommentListAdapter commentAdapter;
    @InjectView(R.id.fab)
    FloatingActionButton fab;
    @InjectView(R.id.noCommentTV)
    TextView noCommentTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.inject(this);
        setupToolbar();
        // Without the extra there is no movie to show, so the else branch shows an error snackbar
        // and finishes.
        if (getIntent().hasExtra(SELECTED_MOVIE)) {
            selectedMovie = (DetailedMovieModel) getIntent().getSerializableExtra(SELECTED_MOVIE);
            AppController.getInstance().sendGAScreenView(selectedMovie.getWebUrl() + "/comments");

            // A null list and an empty list both count as no comments. Either one is replaced by a
            // new empty list, so the adapter below is built on a non-null list.
            if (selectedMovie.getComments() == null || (selectedMovie.getComments() != null && selectedMovie.getComments().size() == 0)) {
                selectedMovie.setComments(new ArrayList<MovieCommentModel>());
                noCommentTV.setVisibility(View.VISIBLE);
                activityCommentListRV.setVisibility(View.GONE);
            }

            activityCommentListRV.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            activityCommentListRV.setLayoutManager(layoutManager);

            // Later changes made in onActivityResult go through getItems() and are followed by
            // notifyDataSetChanged.
            commentAdapter = new CommentListAdapter(selectedMovie.getComments());
            commentAdapter.setAdapterOnClickListener(new CommentListAdapter.AdapterOnClickListener() {
                @Override
                public void onItemClick(int position) {

                }

                @Override
                public void onMemberClicked(BaseMemberModel memberModel) {
                    AppController.getInstance().sendGAEvent("Comment List Actions","Comment List Profile Detail Action");
                    Intent profileDetailIntent = new Intent(CommentListActivity.this, ProfileDetailActivity.class);
                    // Only the member's ref id is passed to the profile screen.
                    profileDetailIntent.putExtra(ProfileDetailActivity.USER, memberModel.getRefId());
                    startActivity(profileDetailIntent);
                }
            });
            activityCommentListRV.setAdapter(commentAdapter);

            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppController.getInstance().sendGAEvent("Comment List Actions","Comment List New Comment Action");
                    // A visitor who is not logged in is sent to LoginActivity without a result
                    // request, so returning from it adds nothing; the button must be tapped again.
                    if (AppController.getInstance().getLoggedInMember() == null)
                        startActivity(new Intent(CommentListActivity.this, LoginActivity.class));
                    else {
                        Intent intent = new Intent(CommentListActivity.this, NewCommentDialogActivity.class);
                        intent.putExtra(NewCommentDialogActivity.SELECTED_MOVIE, selectedMovie);
                        // Started for a result so the saved or deleted comment comes back through
                        // onActivityResult under NEW_COMMENT_REQUEST_CODE.
                        startActivityForResult(intent, NEW_COMMENT_REQUEST_CODE);
                    }
                }
            });

            // The listener decides when scrolling should hide or show; the work is forwarded to
            // the activity's onScrollHide and onScrollShow.
            activityCommentListRV.addOnScrollListener(new HidingScrollListener() {
                @Override
                public void onHide() {
                    onScrollHide();
                }

                @Override
                public void onShow() {
                    onScrollShow();
                }
            });
        } else {
            SnackbarManager.showSnackbar(findViewById(android.R.id.content), getString(R.string.unexpected_error_occured));
            finish();
        }

    }

    /**
     * The built-in title is emptied so only the custom titleTV text shows. The up arrow enabled
     * here is handled in onOptionsItemSelected.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView titleTV = (TextView) toolbar.findViewById(R.id.titleTV);
        titleTV.setText(getString(R.string.comments));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After view layout initialization
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                originalToolbarHeight = toolbar.getHeight();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_comment_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();

        switch (id) {
            // The up arrow closes this screen rather than navigating to a parent activity.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }


        return result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back under the same key in onRestoreInstanceState.
        outState.putSerializable("movieModel", selectedMovie);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        selectedMovie = (DetailedMovieModel) savedInstanceState.getSerializable("movieModel");
        // Instead of restoring its views, the activity starts a fresh copy of itself with the
        // saved movie as the SELECTED_MOVIE extra, then finishes. overridePendingTransition(0, 0)
        // hides the swap animation.
        Intent refresh = new Intent(this, CommentListActivity.class);
        refresh.putExtra(SELECTED_MOVIE, selectedMovie);
        startActivity(refresh);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == NEW_COMMENT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Only a result carrying "new_comment" changes the list; an OK result without it
                // leaves everything as it is.
                if (data.hasExtra("new_comment")) {
                    MovieCommentModel newComment = (MovieCommentModel) data.getExtras().getSerializable("new_comment");

                    // Check if comment previously exists, update it if it does
                    boolean commentIsOld = false;
                    for (MovieCommentModel comment : commentAdapter.getItems()) {
                        // Ids are compared ignoring case. An edited comment keeps its position and
                        // takes the spoiler flag, ago text, rating, text and create date; its
                        // other fields stay as they were.
                        if (comment.getId().equalsIgnoreCase(newComment.getId())) {
                            comment.setHasSpoiler(newComment.isHasSpoiler());
                            comment.setAgo(newComment.getAgo());
                            comment.setRating(newComment.getRating());
                            comment.setComment(newComment.getComment());
                            comment.setCreateDate(newComment.getCreateDate());
                            commentIsOld = true;
                            break;
                        }
                    }
                    if (!commentIsOld) {
                        // Add it to the top of the adapter list
                        commentAdapter.getItems().add(0, newComment);
                    }
                    // Whether a comment was edited or added, the list now holds at least one, so
                    // the empty-state text is hidden and the list is shown.
                    commentAdapter.notifyDataSetChanged();
                    noCommentTV.setVisibility(View.GONE);
                    activityCommentListRV.setVisibility(View.VISIBLE);
                }

            } else if (resultCode == NewCommentDialogActivity.DELETED_RESULT_CODE) {

                // A deletion reports the removed comment's id; a result without that extra changes
                // nothing.
                if (data.hasExtra("deleted_comment_id")) {
                    String deletedCommentId = data.getStringExtra("deleted_comment_id");
                    // find it in the adapter list and remove it from there
                    MovieCommentModel theOneToBeDeleted = null;
                    for (MovieCommentModel comment : commentAdapter.getItems()) {
                        if (comment.getId().equalsIgnoreCase(deletedCommentId)) {
                            theOneToBeDeleted = comment;
                            break;
                        }
                    }
                    // The broadcast and the removal happen only if the id was found here. The
                    // empty check below runs either way.
                    if (theOneToBeDeleted != null) {
                        Intent notify = new Intent(COMMENT_DELETED_ACTION);
                        notify.putExtra("deleted_comment_id", theOneToBeDeleted.getId());
                        sendBroadcast(notify);

                        // Removing after the loop has ended avoids changing the list while the
                        // for-each is still iterating it.
                        commentAdapter.getItems().remove(theOneToBeDeleted);
                    }

                    commentAdapter.notifyDataSetChanged();
                    // When the last comment goes, for example deleting the only one leaves size 0,
                    // the movie's comments are reset to a new empty list and the empty-state text
                    // returns.
                    if(commentAdapter.getItems() == null || (commentAdapter.getItems() != null && commentAdapter.getItems().size() == 0)){
                        selectedMovie.setComments(new ArrayList<MovieCommentModel>());
                        noCommentTV.setVisibility(View.VISIBLE);
                        activityCommentListRV.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Every result, matched or not, is also passed on to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
