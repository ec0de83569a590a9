/*
 * Shows one comment on a movie in a dialog-style activity that covers the whole window. onCreate
 * needs a String comment id in the COMMENTID extra. Without it the activity finishes at once;
 * otherwise it calls loadCommentDetail and sets up touches so a tap on the backdrop closes the
 * dialog and a tap on the card does not. loadCommentDetail shows the progress dialog and sends a
 * Retrofit request asynchronously. Its callback then fills the card or shows a toast.
 */
package com.mitetor.cine35mm.Views.Comments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.BoldTecnicaFontTextView;
import com.mitetor.cine35mm.Components.Textviews.LightFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Connection.Request.Comment.GetCommentDetailRequestModel;
import com.mitetor.cine35mm.Connection.Response.Comment.GetCommentDetailResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.CommentService;
import com.mitetor.cine35mm.Model.Comment.MovieCommentModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentDetailDialogActivity extends FragmentActivity {

    /**
     * Key of the intent extra holding the comment id; the value is read with getSerializableExtra
     * and cast, so callers must put a String.
     */
    public static final String COMMENTID = "CommentDetailDialogActivity_COMMENT";

    private String commentId;

    @InjectView(R.id.activityCommentDetailMoviePosterIV)
    ImageView activityCommentDetailMoviePosterIV;
    @InjectView(R.id.activityCommentDetailMovieTitleTV)
    BoldFontTextView activityCommentDetailMovieTitleTV;
    @InjectView(R.id.activityCommentDetailMemberIV)
    RoundedImageView activityCommentDetailMemberIV;
    @InjectView(R.id.activityCommentDetailMemberNameTV)
    BoldFontTextView activityCommentDetailMemberNameTV;
    @InjectView(R.id.activityCommentDetailDateTV)
    RegularFontTextView activityCommentDetailDateTV;
    @InjectView(R.id.activityCommentDetailScoreTV)
    BoldTecnicaFontTextView activityCommentDetailScoreTV;
    @InjectView(R.id.activityCommentDetailLL1)
    LinearLayout activityCommentDetailLL1;
    @InjectView(R.id.activityCommentDetailBodyTV)
    LightFontTextView activityCommentDetailBodyTV;
    @InjectView(R.id.activityCommentDetailContainerLL)
    LinearLayout activityCommentDetailContainerLL;
    @InjectView(R.id.activityCommentDetailContainerRL)
    RelativeLayout activityCommentDetailContainerRL;

    @InjectView(R.id.rootView)
    LinearLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.inject, which looks up the views inside
        // it.
        setContentView(R.layout.activity_comment_detail_dialog);
        ButterKnife.inject(this);
        // Stretching the window to full size lets rootView cover the screen, so taps around the
        // card land on it and close the dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // get comment id
        if (!getIntent().hasExtra(COMMENTID)) {
            // Returns before any request or listener setup, so no progress dialog is shown.
            finish();
        } else {
            // Any extra that is not a String makes this cast throw ClassCastException.
            commentId = (String)getIntent().getSerializableExtra(COMMENTID);

            // load data
            loadCommentDetail();

            // touch events
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only taps that reach the root, that is outside the card, close the dialog.
                    finish();
                }
            });
            // consume touches on the container so they don't close the dialog
            activityCommentDetailContainerRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // do nothing
                }
            });
        }

    }


    /**
     * Bound by the injector to a debounced click listener on the close view.
     */
    @OnClick(R.id.activityCommentDetailCloseTV)
    void onClose() {
        finish();
    }

    /**
     * Needs commentId set and the views injected, since the request and the callbacks use both.
     */
    private void loadCommentDetail() {
        // Dismissed in both callbacks, including the branch where the server reports no success.
        ProgressDialogManager.getInstance().showProgressDialog(this);
        // A new service proxy is created from RestAdapterWrapper's adapter on every load.
        CommentService commentService = RestAdapterWrapper.getRestAdapter().create(CommentService.class);
        GetCommentDetailRequestModel requestModel = new GetCommentDetailRequestModel(commentId);
        retrofit2.Call<GetCommentDetailResponse> call = commentService.GetCommentDetail(requestModel);
        //asynchronous call
        call.enqueue(new Callback<GetCommentDetailResponse>() {
            @Override
            public void onResponse(Call<GetCommentDetailResponse> call, Response<GetCommentDetailResponse> response) {
                // The server's success flag decides between filling the card and showing the
                // server's result message.
                if (response.body().isSuccess()) {
                    MovieCommentModel comment = response.body().getData().getComment();
                    // movie title
                    activityCommentDetailMovieTitleTV.setText(comment.getMovie() == null ? "" : comment.getMovie().getTitle());
                    // member title
                    activityCommentDetailMemberNameTV.setText(comment.getMember().getTitle());
                    // score
                    activityCommentDetailScoreTV.setText(comment.getRating());
                    // ago
                    activityCommentDetailDateTV.setText(comment.getAgo());
                    // comment body
                    activityCommentDetailBodyTV.setText(comment.getComment());
                    // member image
                    if (!TextUtils.isEmpty(comment.getMember().getProfilePictureUrl()))
                        Picasso.with(AppController.getInstance())
                                .load(comment.getMember().getProfilePictureUrl())
                                .placeholder(R.drawable.default_user_icon)
                                .into(activityCommentDetailMemberIV);
                    else
                        activityCommentDetailMemberIV.setImageResource(R.drawable.default_user_icon);
                    // movie poster
                    if (comment.getMovie() != null) {
                        // The poster view shows the movie's background image, loaded without a
                        // placeholder.
                        Picasso.with(AppController.getInstance())
                                .load(comment.getMovie().getBackgroundImage().getImage())
                                .into(activityCommentDetailMoviePosterIV);
                        // Posted so it runs on the next pass of the view's message queue; if read
                        // at once, getHeight could still give the container's size from before the
                        // new texts are laid out. The poster's height is then set to the
                        // container's height: a container 600 px tall gives a 600 px poster. The
                        // cast requires the poster's parent to be a RelativeLayout.
                        activityCommentDetailMoviePosterIV.post(new Runnable() {
                            public void run() {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activityCommentDetailMoviePosterIV.getLayoutParams();
                                layoutParams.height = activityCommentDetailContainerLL.getHeight();
                                activityCommentDetailMoviePosterIV.setLayoutParams(layoutParams);
                            }
                        });
                    }

                } else {
                    // Shows the result message the server sent back.
                    Toast.makeText(CommentDetailDialogActivity.this, response.body().getResultMessage(), Toast.LENGTH_SHORT).show();
                }
                // Placed after both branches, so the spinner is dismissed whether or not the
                // server reported success.
                ProgressDialogManager.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<GetCommentDetailResponse> call, Throwable t) {
                // Network or conversion failure: the spinner is dismissed first, then the message
                // that Utils.getErrorString builds from the throwable is shown.
                ProgressDialogManager.getInstance().dismissProgressDialog();
                Toast.makeText(CommentDetailDialogActivity.this, Utils.getErrorString(t), Toast.LENGTH_SHORT).show();
            }
        });
    }



}
