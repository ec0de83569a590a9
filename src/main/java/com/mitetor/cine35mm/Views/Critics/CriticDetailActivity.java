/*
 * Shows one critic article, chosen by an id passed in the intent. onCreate inflates and injects
 * the views, then loads the article asynchronously; the Retrofit callback stores it in article and
 * fills the views. If the intent has no id, the screen shows an error and closes. The article
 * field is the state shared across the class: the three click handlers and the share action all
 * read it. Sharing runs in this order: storage permission, then a progress dialog, then Picasso
 * loading the poster into shareBitmapTarget, then getLocalBitmapUri writing the poster to a file,
 * then a chooser.
 */
package com.mitetor.cine35mm.Views.Critics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Connection.Request.Article.ArticleDetailRequestModel;
import com.mitetor.cine35mm.Connection.Response.Article.GetArticleDetailResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.ArticleService;
import com.mitetor.cine35mm.Model.Article.ArticleModel;
import com.mitetor.cine35mm.Model.Member.BaseMemberModel;
import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.ScrollViewCustom;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.BaseActivity;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;
import com.mitetor.cine35mm.Views.Permission.PermissionCallback;
import com.mitetor.cine35mm.Views.Permission.PermissionManager;
import com.mitetor.cine35mm.Views.Profile.ProfileDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * toolbar, originalToolbarHeight, onScrollHide and onScrollShow are used here without being
 * declared in this class, so they come from BaseActivity.
 */
public class CriticDetailActivity extends BaseActivity {

    /**
     * Intent extra key. Callers put the article id string under it, and onCreate and
     * onRestoreInstanceState read and write it.
     */
    public static final String SELECTED_ARTICLE_ID = "CriticDetailActivity_SELECTED_ARTICLE_ID";

    /**
     * Set from the intent in onCreate, or from the saved bundle in onRestoreInstanceState.
     * loadArticleDetail sends it as the request id.
     */
    private String selectedArticleId;
    /**
     * Created only in onCreate's branch where an id is present.
     */
    private PermissionManager permissionManager;
    /**
     * This stays null until loadArticleDetail succeeds. The click handlers and the share action
     * read it, so they do nothing until a successful load.
     */
    private ArticleModel article;

    /**
     * The injected fields are package-private because the view injector in the same package
     * assigns them directly.
     */
    @InjectView(R.id.titleTV)
    RegularFontTextView titleTV;
    @InjectView(R.id.activityCriticDetailIV)
    ImageView activityCriticDetailIV;
    @InjectView(R.id.activityCriticDetailMemberTitleTV)
    BoldFontTextView activityCriticDetailMemberTitleTV;
    @InjectView(R.id.activityCriticDetailDateTV)
    RegularFontTextView activityCriticDetailDateTV;
    @InjectView(R.id.ll_member_title_bar)
    LinearLayout llMemberTitleBar;
    @InjectView(R.id.activityCriticDetailMovieTitleTV)
    BoldFontTextView activityCriticDetailMovieTitleTV;
    @InjectView(R.id.activityCriticDetailMemberIV)
    RoundedImageView activityCriticDetailMemberIV;
    @InjectView(R.id.activityCriticDetailCriticTitleTV)
    RegularFontTextView activityCriticDetailCriticTitleTV;
    @InjectView(R.id.activityCriticDetailCriticBodyTV)
    RegularFontTextView activityCriticDetailCriticBodyTV;
    @InjectView(R.id.activityCriticDetailScoreTV)
    TextView activityCriticDetailScoreTV;
    @InjectView(R.id.activityCriticDetailSV)
    ScrollViewCustom activityCriticDetailSV;
    @InjectView(R.id.activityCriticDetailMovieDetailIV)
    ImageView activityCriticDetailMovieDetailIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_critic_detail);
        // Must come after setContentView, because injection looks up each required view in the
        // content that was just inflated.
        ButterKnife.inject(this);

        setupToolbar();

        // Everything that follows depends on the id: the permission manager, the load and the
        // scroll listener are set up only when the extra exists.
        if (getIntent().hasExtra(SELECTED_ARTICLE_ID)) {
            this.selectedArticleId = getIntent().getStringExtra(SELECTED_ARTICLE_ID);

            this.permissionManager = new PermissionManager(this);

            // Returns immediately after queuing the request. The views stay empty until onResponse
            // runs.
            loadArticleDetail();

            // Only hide and show events are used, and they go to inherited handlers; raw scroll
            // offsets are ignored.
            this.activityCriticDetailSV.setScrollViewListener(new ScrollViewCustom.ScrollViewListener() {
                @Override
                public void onScrollChanged(ScrollViewCustom scrollView, int x, int y, int oldx, int oldy) {

                }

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
            // The snackbar is attached to the content view, which already exists because
            // setContentView ran before this branch.
            SnackbarManager.showSnackbar(findViewById(android.R.id.content), getString(R.string.unexpected_error_occured));
            // Bir sekilde idyi dogru sekilde aktariyamadik, ekran kapanacak.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The zero delay still posts finish to the main looper, so it runs after
                    // onCreate returns rather than during it.
                    finish();
                }
            }, 0L);
        }
    }

    /**
     * Clears both the toolbar title and the text view inside the toolbar, so nothing shows until
     * the article title is set after loading.
     */
    private void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setTitle("");

        TextView titleTextView = (TextView) toolbar.findViewById(R.id.titleTV);

        titleTextView.setText("");

        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Posting defers the height read until the toolbar has been laid out; during onCreate,
        // getHeight would return 0.
        this.toolbar.post(new Runnable() {
            @Override
            public void run() {
                originalToolbarHeight = toolbar.getHeight();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu supplies action_share, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_critic_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes this screen instead of navigating to a declared parent.
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_share:
                // Nothing to share before the article has loaded.
                if (article == null) return true;
                // Check Storage permission
                permissionManager.getStoragePermission(new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        // Permission granted. Show loader first.
                        ProgressDialogManager.getInstance().showProgressDialog(CriticDetailActivity.this);

                        // Load movie poster image to prepare bitmap for share
                        Picasso.with(CriticDetailActivity.this)
                                .load(article.getMovie().getPosterImage().getBigImageUrl())
                                .into(shareBitmapTarget);
                    }

                    // A refusal does nothing, so the share stops silently, with no dialog shown.
                    @Override
                    public void permissionRefused() {

                    }

                    @Override
                    public void permissionRationalized() {

                    }
                });
                // Returns true right away because the permission result, and so the share, may
                // arrive later through the callback.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The id is stored under "articleId", a key separate from SELECTED_ARTICLE_ID.
        outState.putString("articleId", selectedArticleId);
        super.onSaveInstanceState(outState);
    }

    // Restart the activity with the saved article id
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this method only with a non-null saved bundle, so reading from it directly
        // is fine.
        selectedArticleId = savedInstanceState.getString("articleId");

        Intent intent = new Intent(this, CriticDetailActivity.class);
        // The relaunched instance gets the id as an intent extra, so its onCreate takes the
        // loading branch and fetches the article again.
        intent.putExtra(SELECTED_ARTICLE_ID, selectedArticleId);
        startActivity(intent);
        finish();
        // Called after finish, this removes the transition animation, so the swap to the new
        // instance is not visible.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] result) {
        // The result goes to the same permissionManager that made the storage request in the share
        // action.
        permissionManager.handlePermissionResult(requestCode, permissions, result);
    }

    /**
     * The injector wires this handler through a debouncing listener on the movie detail image.
     */
    @OnClick(R.id.activityCriticDetailMovieDetailIV)
    void onMovieDetailClicked() {
        if (article == null) return;
        Intent movieDetailIntent = new Intent(CriticDetailActivity.this, MovieDetailActivity.class);
        // The movie id comes from article, so the tap does nothing before a completed load.
        movieDetailIntent.putExtra(MovieDetailActivity.MOVIE_ID, article.getMovie().getId());
        startActivity(movieDetailIntent);
    }

    @OnClick(R.id.activityCriticDetailMemberIV)
    void onMemberClicked() {
        if (article == null) return;
        Intent profileDetailIntent = new Intent(this, ProfileDetailActivity.class);
        // The profile screen is opened with the member's ref id. Like the movie tap, it does
        // nothing before article is loaded.
        profileDetailIntent.putExtra(ProfileDetailActivity.USER, article.getMember().getRefId());
        startActivity(profileDetailIntent);
    }

    /**
     * Does the same thing as onMemberClicked, so tapping either the member name or the avatar
     * opens the same profile.
     */
    @OnClick(R.id.activityCriticDetailMemberTitleTV)
    void onMemberTitleClicked() {
        if (article == null) return;
        Intent profileDetailIntent = new Intent(this, ProfileDetailActivity.class);
        profileDetailIntent.putExtra(ProfileDetailActivity.USER, article.getMember().getRefId());
        startActivity(profileDetailIntent);
    }

    /**
     * Shows a progress dialog, builds the request from selectedArticleId, and queues it. The
     * callback dismisses the dialog on every path: success, server error or network failure.
     */
    private void loadArticleDetail() {
        ProgressDialogManager.getInstance().showProgressDialog(CriticDetailActivity.this);

        ArticleDetailRequestModel articleDetailRequestModel = new ArticleDetailRequestModel(this.selectedArticleId);
        Call<GetArticleDetailResponse> call = RestAdapterWrapper.getRestAdapter().create(ArticleService.class).GetArticleDetail(articleDetailRequestModel);

        call.enqueue(new Callback<GetArticleDetailResponse>() {
            @Override
            public void onResponse(Call<GetArticleDetailResponse> call, Response<GetArticleDetailResponse> response) {
                // isSuccess is the server's own flag inside the body. When it is false, article
                // stays null, so the taps and the share do nothing.
                if (response.body().isSuccess()) {
                    // article is assigned before the views are filled, so the click handlers and
                    // the share action can use it from this point on.
                    article = response.body().getData().getArticle();
                    AppController.getInstance().sendGAScreenView(article.getWebUrl());

                    // The article title goes into both titleTV and the critic title view below.
                    titleTV.setText(article.getTitle());

                    BaseMovieModel movie = article.getMovie();
                    BaseMemberModel member = article.getMember();

                    String movieImageUrl = movie.getBackgroundImage().getImage();
                    // An image is loaded only for a non-empty URL. Otherwise the image view keeps
                    // whatever the layout gives it.
                    if (movieImageUrl != null && movieImageUrl.length() > 0) {
                        // Picasso is given the application context instead of this activity.
                        Picasso.with(AppController.getInstance())
                                .load(movieImageUrl)
                                .into(activityCriticDetailIV);
                    }

                    String memberProfileImageUrl = member.getProfilePictureUrl();
                    if (memberProfileImageUrl != null && memberProfileImageUrl.length() > 0) {
                        Picasso.with(AppController.getInstance())
                                .load(memberProfileImageUrl)
                                .into(activityCriticDetailMemberIV);
                    }

                    activityCriticDetailMovieTitleTV.setText(movie.getTitle());
                    activityCriticDetailMemberTitleTV.setText(member.getTitle());

                    activityCriticDetailDateTV.setText(Utils.getddMMMMMYYYYDateFromWinDate(article.getCreateDate()));
                    activityCriticDetailCriticTitleTV.setText(article.getTitle());
                    activityCriticDetailCriticBodyTV.setText(article.getBody());
                    activityCriticDetailScoreTV.setText(movie.getRating());
                } else {
                    // Shows the server's message; the views stay unfilled.
                    SnackbarManager.showSnackbar(findViewById(android.R.id.content), response.body().getResultMessage());
                }

                // Dismisses the dialog after both branches, so it closes whether or not the server
                // reported success.
                ProgressDialogManager.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<GetArticleDetailResponse> call, Throwable t) {
                ProgressDialogManager.getInstance().dismissProgressDialog();

                // Utils.getErrorString turns the Throwable into the snackbar text.
                SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }

    // Share

    private Target shareBitmapTarget = new Target() {
        // shareBitmapTarget is held in a field because Picasso keeps only a weak reference to a
        // Target, and a Target with no other reference could be collected before the poster loads.
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            Uri bitmapUri = getLocalBitmapUri(bitmap);
            // A null Uri means the file write failed. No chooser opens, but the dialog is still
            // dismissed below.
            if (bitmapUri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The share text formats the movie title and the article title into the message
                // resource, then appends a link built from the article's web URL.
                shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.critic_detail_fb_share_message), article.getMovie().getTitle(), article.getTitle()) + " -> http://www.movies.example/" + article.getWebUrl());
                shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                // The image MIME type lets the chooser offer apps that accept images along with
                // the text.
                shareIntent.setType("image/*");

                startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
            }

            ProgressDialogManager.getInstance().dismissProgressDialog();
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            // On a failed load, only the dialog is closed; the user gets no message.
            ProgressDialogManager.getInstance().dismissProgressDialog();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    /**
     * Writes the bitmap to the public Downloads folder and returns a file Uri for it, or null if
     * an IOException occurs.
     */
    public Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // The millisecond timestamp in the name gives each share its own file, so earlier
            // files are never overwritten.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "share_image_critic" + System.currentTimeMillis() + ".png");
            // Creates the Downloads folder if it does not exist; if it already exists, nothing
            // changes.
            file.getParentFile().mkdirs();

            FileOutputStream out = new FileOutputStream(file);
            // A quality of 100 is the highest compression setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The stream is closed before the Uri is built, so the file is fully written when
            // another app reads it.
            out.close();

            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            // On failure, the stack trace is printed and bmpUri stays null; onBitmapLoaded checks
            // for that null.
            e.printStackTrace();
        }
        return bmpUri;
    }
}
