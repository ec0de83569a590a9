/*
 * Shows one movie's details, fetched from the server using the id passed in the MOVIE_ID extra,
 * and routes taps to sessions, trailers, comments, galleries, cast pages, sharing and the
 * watchlist. onCreate binds the views with ButterKnife, sets up four horizontal lists and one
 * shared click listener, then posts loadMovieDetail. Its callback stores the result in movie and
 * calls populateMovie, which fills the screen and attaches the remaining listeners. The shared
 * listener and the share action check movie for null before using it. Sharing and the watchlist
 * toggle each start their own asynchronous work and update the screen from their callbacks.
 */
package com.mitetor.cine35mm.Views.MovieDetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.BoldTecnicaFontTextView;
import com.mitetor.cine35mm.Components.Textviews.LightFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Connection.Request.Movie.MovieDetailRequestModel;
import com.mitetor.cine35mm.Connection.Request.Movie.MovieToggleWatchlistRequestModel;
import com.mitetor.cine35mm.Connection.Response.Movie.MovieDetailResponse;
import com.mitetor.cine35mm.Connection.Response.Movie.MovieToggleWatchlistResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.MovieService;
import com.mitetor.cine35mm.Model.Cast.BaseCastModel;
import com.mitetor.cine35mm.Model.Comment.MovieCommentModel;
import com.mitetor.cine35mm.Model.Movie.BgImagesModel;
import com.mitetor.cine35mm.Model.Movie.DetailedMovieModel;
import com.mitetor.cine35mm.Model.Movie.PosterImagesModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.ScrollViewCustom;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Auth.LoginActivity;
import com.mitetor.cine35mm.Views.BaseActivity;
import com.mitetor.cine35mm.Views.CastDetail.CastDetailActivity;
import com.mitetor.cine35mm.Views.Comments.CommentListActivity;
import com.mitetor.cine35mm.Views.Comments.NewCommentDialogActivity;
import com.mitetor.cine35mm.Views.Critics.CriticDetailActivity;
import com.mitetor.cine35mm.Views.Gallery.GalleryActivity;
import com.mitetor.cine35mm.Views.GenericAdapters.ImagesAdapter;
import com.mitetor.cine35mm.Views.Main.Adapters.CriticsAdapter;
import com.mitetor.cine35mm.Views.MovieDetail.Adapters.MovieDetailCastAdapter;
import com.mitetor.cine35mm.Views.MovieDetail.CustomViews.MovieDetailMovieFeatureView;
import com.mitetor.cine35mm.Views.Permission.PermissionCallback;
import com.mitetor.cine35mm.Views.Permission.PermissionManager;
import com.mitetor.cine35mm.Views.Sessions.SessionListFragmentForSelectedMovieActivity;
import com.mitetor.cine35mm.Views.Trailer.TrailerDetailActivity;
import com.mitetor.cine35mm.Views.Webview.WebviewActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits toolbar, originalToolbarHeight and the scroll hide and show handlers from BaseActivity,
 * since none of them is declared here. State shared between callbacks lives in movieId and movie.
 */
public class MovieDetailActivity extends BaseActivity {

    /**
     * Log tag used for the lifecycle messages.
     */
    private static final String TAG = "MovieDetailActivity";

    /**
     * Intent extra key for the movie id. onCreate reads it with getStringExtra, so callers must
     * put the id as a String.
     */
    public final static String MOVIE_ID = "MovieDetailActivity_MOVIE_ID";

    /**
     * Set from the launching intent, or from saved state in onRestoreInstanceState. It is sent
     * with both the detail request and the watchlist toggle. It stays null if the extra is absent,
     * and the request is then built with null.
     */
    private String movieId;
    /**
     * Null until loadMovieDetail succeeds, and then replaced only by that callback.
     * toggleWatchlist updates its watchlist flag, and commentDeletedReceiver removes entries from
     * its comment list.
     */
    private DetailedMovieModel movie;

    /**
     * Each annotated field is assigned by the generated injector when onCreate calls
     * ButterKnife.inject. The fields are package-private so that injector can write them.
     */
    @InjectView(R.id.activityMovieDetailSV)
    ScrollViewCustom activityMovieDetailSV;
    @InjectView(R.id.activityMovieDetailMovieImageIV)
    ImageView activityMovieDetailMovieImageIV;
    @InjectView(R.id.activityMovieDetailMoviePosterLL)
    LinearLayout activityMovieDetailMoviePosterLL;
    @InjectView(R.id.activityMovieDetailMoviePosterIV)
    ImageView activityMovieDetailMoviePosterIV;
    @InjectView(R.id.activityMovieDetailMovieTitleTV)
    BoldFontTextView activityMovieDetailMovieTitleTV;
    @InjectView(R.id.activityMovieDetailMovieOriginalTitleTV)
    LightFontTextView activityMovieDetailMovieOriginalTitleTV;
    @InjectView(R.id.activityMovieDetailDescriptionLL)
    LinearLayout activityMovieDetailDescriptionLL;
    @InjectView(R.id.activityMovieDetailMovieDescriptionTV)
    RegularFontTextView activityMovieDetailMovieDescriptionTV;
    /**
     * populateMovie only appends feature rows to this container and never removes any here, so
     * rows accumulate with each call.
     */
    @InjectView(R.id.movieDetailFeaturesLL)
    LinearLayout movieDetailFeaturesLL;
    @InjectView(R.id.activityMovieDetailCriticsLL)
    LinearLayout activityMovieDetailCriticsLL;
    @InjectView(R.id.activityMovieDetailCriticsRV)
    RecyclerView activityMovieDetailCriticsRV;
    @InjectView(R.id.activityMovieDetailImagesRL)
    RelativeLayout activityMovieDetailImagesRL;
    @InjectView(R.id.activityMovieDetailImagesRV)
    RecyclerView activityMovieDetailImagesRV;
    /**
     * The social icons are only ever set to VISIBLE, by populateMovie, and only when the matching
     * account name or album id is non-empty. Otherwise they keep the visibility given in the
     * layout.
     */
    @InjectView(R.id.activityMovieDetailFacebookIV)
    ImageView activityMovieDetailFacebookIV;
    @InjectView(R.id.activityMovieDetailTwitterIV)
    ImageView activityMovieDetailTwitterIV;

    @InjectView(R.id.activityMovieDetailInstagramIV)
    ImageView activityMovieDetailInstagramIV;

    @InjectView(R.id.activityMovieDetailFoursquareIV)
    ImageView activityMovieDetailFoursquareIV;
    @InjectView(R.id.activityMovieDetailYoutubeIV)
    ImageView activityMovieDetailYoutubeIV;
    @InjectView(R.id.activityMovieDetailSpotifyIV)
    ImageView activityMovieDetailSpotifyIV;

    @InjectView(R.id.activityMovieDetailCastRL)
    RelativeLayout activityMovieDetailCastRL;
    @InjectView(R.id.activityMovieDetailCastRV)
    RecyclerView activityMovieDetailCastRV;

    @InjectView(R.id.activityMovieDetailCrewRL)
    RelativeLayout activityMovieDetailCrewRL;
    @InjectView(R.id.activityMovieDetailCrewRV)
    RecyclerView activityMovieDetailCrewRV;

    /**
     * Taps on these rating-source icons are dispatched by actionClickListener to comments, IMDb,
     * critic reviews or Rotten Tomatoes.
     */
    @InjectView(R.id.activityMovieDetail35mmIV)
    ImageView activityMovieDetail35mmIV;
    @InjectView(R.id.activityMovieDetailImdbIV)
    ImageView activityMovieDetailImdbIV;
    @InjectView(R.id.activityMovieDetailMetaIV)
    ImageView activityMovieDetailMetaIV;
    @InjectView(R.id.activityMovieDetailRotTomIV)
    ImageView activityMovieDetailRotTomIV;

    @InjectView(R.id.activityMovieDetail35mmScoreTV)
    BoldTecnicaFontTextView activityMovieDetail35mmScoreTV;
    @InjectView(R.id.activityMovieDetailImdbScoreTV)
    BoldTecnicaFontTextView activityMovieDetailImdbScoreTV;
    @InjectView(R.id.activityMovieDetailMetacriticScoreTV)
    BoldTecnicaFontTextView activityMovieDetailMetacriticScoreTV;
    @InjectView(R.id.activityMovieDetailRotTomScoreTV)
    BoldTecnicaFontTextView activityMovieDetailRotTomScoreTV;

    @InjectView(R.id.activityMovieDetailAverageScoreTV)
    BoldTecnicaFontTextView activityMovieDetailAverageScoreTV;
    @InjectView(R.id.activityMovieDetailRateAndCommentTV)
    BoldFontTextView activityMovieDetailRateAndCommentTV;

    @InjectView(R.id.activityMovieDetailMovieSessionsLL)
    LinearLayout activityMovieDetailMovieSessionsLL;
    @InjectView(R.id.activityMovieDetailPlayTrailerLL)
    LinearLayout activityMovieDetailPlayTrailerLL;
    @InjectView(R.id.activityMovieDetailCommentsLL)
    LinearLayout activityMovieDetailCommentsLL;
    @InjectView(R.id.activityMovieDetailRelatedMoviesLL)
    LinearLayout activityMovieDetailRelatedMoviesLL;
    @InjectView(R.id.activityMovieDetailAddToWatchListTV)
    BoldFontTextView activityMovieDetailAddToWatchListTV;

    /**
     * Asks for storage permission before the share image is written. It receives results through
     * onRequestPermissionsResult.
     */
    private PermissionManager permissionManager;

    private Typeface boldTypeface;

    /**
     * The order matters here: the layout must be set before inject, because every binding is
     * required, and the views must be bound before any listener or layout manager is attached to
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_movie_detail);

        ButterKnife.inject(this);

        setupToolbar();

        // Created once per instance and kept for the share action's permission request.
        permissionManager = new PermissionManager(this);

        // setHasFixedSize tells the RecyclerView that its own size does not depend on the adapter
        // contents. It can then skip relaying out itself when items change. Each of the four lists
        // scrolls horizontally and is not reversed.
        activityMovieDetailCriticsRV.setHasFixedSize(true);
        LinearLayoutManager criticsManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        activityMovieDetailCriticsRV.setLayoutManager(criticsManager);

        activityMovieDetailImagesRV.setHasFixedSize(true);
        LinearLayoutManager imageManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        activityMovieDetailImagesRV.setLayoutManager(imageManager);

        activityMovieDetailCastRV.setHasFixedSize(true);
        LinearLayoutManager castManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        activityMovieDetailCastRV.setLayoutManager(castManager);

        activityMovieDetailCrewRV.setHasFixedSize(true);
        LinearLayoutManager crewManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        activityMovieDetailCrewRV.setLayoutManager(crewManager);

        // One listener serves all these views and dispatches on the view id. Views wired here can
        // be tapped before the movie has loaded, which is why the listener checks movie first.
        activityMovieDetailPlayTrailerLL.setOnClickListener(actionClickListener);
        activityMovieDetailMovieSessionsLL.setOnClickListener(actionClickListener);
        activityMovieDetailFacebookIV.setOnClickListener(actionClickListener);
        activityMovieDetailTwitterIV.setOnClickListener(actionClickListener);
        activityMovieDetailInstagramIV.setOnClickListener(actionClickListener);
        activityMovieDetailFoursquareIV.setOnClickListener(actionClickListener);
        activityMovieDetailYoutubeIV.setOnClickListener(actionClickListener);
        activityMovieDetailSpotifyIV.setOnClickListener(actionClickListener);
        activityMovieDetail35mmIV.setOnClickListener(actionClickListener);
        activityMovieDetailImdbIV.setOnClickListener(actionClickListener);
        activityMovieDetailMetaIV.setOnClickListener(actionClickListener);
        activityMovieDetailRotTomIV.setOnClickListener(actionClickListener);
        activityMovieDetailAddToWatchListTV.setOnClickListener(actionClickListener);

        // createFromAsset fails if the font file is missing from the assets.
        boldTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/AzoSans-Bold.otf");

        // Only the hide and show signals are used. They are forwarded to onScrollHide and
        // onScrollShow, and raw scroll positions are ignored.
        activityMovieDetailSV.setScrollViewListener(new ScrollViewCustom.ScrollViewListener() {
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

        Log.i(TAG, "onCreate::creating activity");

        // Without the extra, movieId stays null and the detail request is still made with it.
        if (getIntent().hasExtra(MOVIE_ID))
            movieId = getIntent().getStringExtra(MOVIE_ID);


        // post queues loadMovieDetail on the main thread's message queue, so it runs after
        // onCreate has returned rather than inside it.
        activityMovieDetailCrewRV.post(new Runnable() {
            @Override
            public void run() {

                loadMovieDetail();
            }
        });
    }

    /**
     * Installs the layout toolbar as the action bar with an up arrow. Its height is captured once
     * it has been laid out.
     */
    private void setupToolbar() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // An empty title keeps the toolbar from showing any text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // A tap on the up arrow arrives as android.R.id.home in onOptionsItemSelected, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toolbar's height is 0 until layout, so it is read in a posted runnable after the
        // toolbar has been measured.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                originalToolbarHeight = toolbar.getHeight();
            }
        });
    }

    /**
     * Only movieId is saved. The loaded movie is not saved, so a restored screen has to fetch it
     * again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        outState.putString("movieId", movieId);

        Log.i(TAG, "onSaveInstanceState::saving activity");

        super.onSaveInstanceState(outState);
    }

    /**
     * Instead of restoring views, this starts a fresh instance with the saved id and finishes the
     * current one. overridePendingTransition(0, 0) removes the transition animation, so the swap
     * is not visible. The new instance loads the movie from scratch through its own onCreate.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        Log.i(TAG, "onRestoreInstanceState::restoring activity");

        movieId = savedInstanceState.getString("movieId");

        Intent intent = new Intent(this, MovieDetailActivity.class);
        intent.putExtra(MovieDetailActivity.MOVIE_ID, movieId);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);

    }

    /**
     * Inflates the menu and tints the whole share title with colorPrimary. The span covers indexes
     * 0 to length, so every character is colored.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_movie_detail, menu);

        MenuItem item = menu.findItem(R.id.action_share);
        SpannableString s = new SpannableString(getString(R.string.share));
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s.length(), 0);
        item.setTitle(s);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true for home and share, marking them as handled, and lets the superclass decide for
     * any other item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;

        switch (item.getItemId()) {

            case android.R.id.home:

                finish();
                break;
            case R.id.action_share:

                // Until the detail has loaded there is no poster to share, so the tap does nothing.
                if (movie == null)
                    break;
                // Only the granted path does anything. It shows the progress dialog and loads the
                // large poster into shareImageTarget, whose callbacks dismiss the dialog. Refusal
                // and rationale do nothing, so no dialog is left open.
                permissionManager.getStoragePermission(new PermissionCallback() {
                    @Override
                    public void permissionGranted() {

                        AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Share Action");
                        ProgressDialogManager.getInstance().showProgressDialog(MovieDetailActivity.this);
                        Picasso.with(MovieDetailActivity.this)
                                .load(movie.getPosterImage().getBigImageUrl())
                                .into(shareImageTarget);
                    }

                    @Override
                    public void permissionRefused() {

                    }

                    @Override
                    public void permissionRationalized() {

                    }
                });
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * Keeps the in-memory comment list in step when a comment is deleted elsewhere. It removes the
     * first comment whose id matches the extra, ignoring case, and leaves the list unchanged when
     * nothing matches. It does not refresh any view.
     */
    private BroadcastReceiver commentDeletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.hasExtra("deleted_comment_id")) {

                MovieCommentModel comment = null;
                String commentId;
                commentId = intent.getStringExtra("deleted_comment_id");
                // The match is only recorded inside the loop and removed after it. Removing from a
                // list while a for-each is iterating over it can throw
                // ConcurrentModificationException.
                for (MovieCommentModel itr : movie.getComments()) {
                    if (itr.getId().equalsIgnoreCase(commentId)) {
                        comment = itr;
                        break;
                    }
                }
                if (comment != null) {
                    movie.getComments().remove(comment);
                }
            }
        }
    };

    /**
     * Registers on every resume, so the list is only updated while this screen has been resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(commentDeletedReceiver, new IntentFilter(CommentListActivity.COMMENT_DELETED_ACTION));
    }


    /**
     * Cancelling the pending share load stops shareImageTarget from starting a share after the
     * activity is gone. unregisterReceiver throws IllegalArgumentException for a receiver that is
     * not registered, so the call is wrapped and any exception is ignored.
     */
    @Override
    protected void onDestroy() {
        Picasso.with(this).cancelRequest(shareImageTarget);
        try {
            unregisterReceiver(commentDeletedReceiver);
        } catch (Exception ex) {
        }
        super.onDestroy();
    }

    /**
     * Shared handler for the action views wired in onCreate. Most branches record a sendGAEvent
     * and then start another screen, passing either the whole movie or a URL built from its
     * fields.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // If the movie has not loaded, because the request is still pending or has failed, any
            // tap leaves the screen instead.
            if (movie == null) {
                onBackPressed();
                return;
            }

            switch (view.getId()) {

                case R.id.activityMovieDetailMovieSessionsLL:

                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Sessions Action");
                    Intent intent = new Intent(MovieDetailActivity.this, SessionListFragmentForSelectedMovieActivity.class);
                    intent.putExtra(SessionListFragmentForSelectedMovieActivity.SELECTEDMOVIE, movie);
                    startActivity(intent);
                    break;
                case R.id.activityMovieDetailPlayTrailerLL:

                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Videos Action");
                    // With more than one video, the whole movie goes to the video list. Otherwise
                    // the first video's id opens the trailer directly. For example, three videos
                    // open MovieDetailVideosActivity, and one video opens TrailerDetailActivity
                    // with index 0.
                    if (movie.getVideos().size() > 1) {
                        intent = new Intent(MovieDetailActivity.this, MovieDetailVideosActivity.class);
                        intent.putExtra(MovieDetailVideosActivity.DETAILED_MOVIE, movie);
                        startActivity(intent);
                    } else {  // there must be at least one video
                        intent = new Intent(MovieDetailActivity.this, TrailerDetailActivity.class);
                        intent.putExtra(TrailerDetailActivity.VIDEO_ID, movie.getVideos().get(0).getId());
                        startActivity(intent);
                    }
                    break;
                // Each social page opens inside WebviewActivity, using a URL made from the site's
                // root plus the movie's account name. The extra key is written out here as the
                // literal "WebviewActivity_url".
                case R.id.activityMovieDetailFacebookIV:
                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Facebook Action");
                    intent = new Intent(MovieDetailActivity.this, WebviewActivity.class);
                    intent.putExtra("WebviewActivity_url", "http://www.facebook.com/" + movie.getFacebookUserName());
                    startActivity(intent);
                    break;
                case R.id.activityMovieDetailTwitterIV:
                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Twitter Action");
                    intent = new Intent(MovieDetailActivity.this, WebviewActivity.class);
                    intent.putExtra("WebviewActivity_url", "http://www.twitter.com/" + movie.getTwitterUserName());
                    startActivity(intent);
                    break;
                case R.id.activityMovieDetailInstagramIV:
                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Instagram Action");
                    intent = new Intent(MovieDetailActivity.this, WebviewActivity.class);
                    intent.putExtra("WebviewActivity_url", "http://www.instagram.com/" + movie.getInstagramUserName());
                    startActivity(intent);
                    break;
                // Records the event only; no screen is opened.
                case R.id.activityMovieDetailFoursquareIV:
                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Foursquare Action");
                    break;
                case R.id.activityMovieDetailYoutubeIV:
                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Youtube Action");
                    intent = new Intent(MovieDetailActivity.this, WebviewActivity.class);
                    intent.putExtra("WebviewActivity_url", "https://www.youtube.com/" + movie.getYoutubeUserName());
                    startActivity(intent);
                    break;
                case R.id.activityMovieDetailSpotifyIV:
                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Spotify Action");
                    // First tries the Spotify album URI with ACTION_VIEW. If no installed app
                    // handles it, startActivity throws ActivityNotFoundException, and the catch
                    // opens the web album page in WebviewActivity instead.
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("spotify:album:" + movie.getSpotifyAlbumId()));
                        startActivity(intent);
                    } catch (Exception e) {
                        intent = new Intent(MovieDetailActivity.this, WebviewActivity.class);
                        intent.putExtra("WebviewActivity_url", "http://open.spotify.com/album/" + movie.getSpotifyAlbumId());
                        startActivity(intent);
                    }
                    break;
                // This icon leads to the same comment list as the comments row set up in
                // populateMovie.
                case R.id.activityMovieDetail35mmIV:
                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Comments Action");
                    intent = new Intent(MovieDetailActivity.this, CommentListActivity.class);
                    intent.putExtra(CommentListActivity.SELECTED_MOVIE, movie);
                    startActivity(intent);
                    break;
                case R.id.activityMovieDetailImdbIV:
                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail IMDB Action");
                    // Nothing opens when the movie has no IMDb id.
                    if (!TextUtils.isEmpty(movie.getImdbMovieId())) {
                        intent = new Intent(MovieDetailActivity.this, WebviewActivity.class);
                        intent.putExtra("WebviewActivity_url", "http://www.imdb.com/title/" + movie.getImdbMovieId());
                        startActivity(intent);
                    }
                    break;
                case R.id.activityMovieDetailMetaIV:
                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Metacritic Action");
                    // The test uses the metascore, where "-" counts as missing. The page opened is
                    // the critic reviews page on IMDb, built from the IMDb id.
                    if (!TextUtils.isEmpty(movie.getMetascore()) && !movie.getMetascore().equalsIgnoreCase("-")) {
                        intent = new Intent(MovieDetailActivity.this, WebviewActivity.class);
                        intent.putExtra("WebviewActivity_url", "http://www.imdb.com/title/" + movie.getImdbMovieId() + "/criticreviews");
                        startActivity(intent);
                    }
                    break;
                case R.id.activityMovieDetailRotTomIV:
                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Rotten Tomatoes Action");
                    // The Rotten Tomatoes id must be non-empty and not "-". For example, an id of
                    // "-" leaves the tap with only the analytics event.
                    if (!TextUtils.isEmpty(movie.getRottenTomatoesMovieId()) && !movie.getRottenTomatoesMovieId().equalsIgnoreCase("-")) {
                        intent = new Intent(MovieDetailActivity.this, WebviewActivity.class);
                        intent.putExtra("WebviewActivity_url", "http://www.rottentomatoes.com/m/" + movie.getRottenTomatoesMovieId());
                        startActivity(intent);
                    }
                    break;
                // Guests are sent to the login screen. A logged-in member toggles the watchlist on
                // the server.
                case R.id.activityMovieDetailAddToWatchListTV:
                    if (AppController.getInstance().getLoggedInMember() == null) {
                        startActivity(new Intent(MovieDetailActivity.this, LoginActivity.class));
                    } else {
                        toggleWatchlist();
                    }
                    break;

            }
        }
    };

    /**
     * Passes every permission result to permissionManager, the object that made the storage
     * request for sharing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        permissionManager.handlePermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows a progress dialog and sends an asynchronous Retrofit request for movieId, asking for
     * comments in every language rather than only the user's. On Android, Retrofit delivers these
     * callbacks on the main thread, so they can touch views directly. Every outcome dismisses the
     * dialog. Success stores and shows the movie; a server-side failure shows the server's
     * message; a network failure shows the text from Utils.getErrorString.
     */
    private void loadMovieDetail() {

        ProgressDialogManager.getInstance().showProgressDialog(this);

        MovieDetailRequestModel requestModel = new MovieDetailRequestModel(movieId);
        requestModel.setGetCommentsOnlyInMyLanguage(false);
        RestAdapterWrapper.getRestAdapter().create(MovieService.class)
                .GetMovieDetail(requestModel)
                .enqueue(new Callback<MovieDetailResponse>() {
                    @Override
                    public void onResponse(Call<MovieDetailResponse> call, Response<MovieDetailResponse> response) {

                        // isSuccess is the server's result flag inside the body, separate from the
                        // HTTP status.
                        if (response.body().isSuccess()) {

                            movie = response.body().getData().getMovie();
                            AppController.getInstance().sendGAScreenView(movie.getWebUrl());

                            // The screen is filled before the dialog is dismissed, so the user
                            // never sees the empty layout without the dialog.
                            populateMovie();

                            ProgressDialogManager.getInstance().dismissProgressDialog();
                        } else {
                            ProgressDialogManager.getInstance().dismissProgressDialog();
                            SnackbarManager.showSnackbar(findViewById(android.R.id.content), response.body().getResultMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<MovieDetailResponse> call, Throwable t) {

                        ProgressDialogManager.getInstance().dismissProgressDialog();
                        SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
                    }
                });
    }

    /**
     * Fills every section from movie and attaches the listeners that need it. Sections with no
     * data are hidden, and each feature row is added only when its value is present. It must run
     * only after movie is set.
     */
    private void populateMovie() {

        // Both helpers hide their own section when the related list is empty.
        setupImages();
        setupCastAndCrew();

        // INVISIBLE keeps the original title's space in the layout. The title is hidden when the
        // original title is empty or equals the title ignoring case; for example, "Alien" and
        // "ALIEN" hide it.
        if (TextUtils.isEmpty(movie.getOriginalTitle()) || movie.getTitle().equalsIgnoreCase(movie.getOriginalTitle())) {
            activityMovieDetailMovieOriginalTitleTV.setVisibility(View.INVISIBLE);
        } else {
            activityMovieDetailMovieOriginalTitleTV.setText(movie.getOriginalTitle());
        }

        // Only the first poster is shown here. The gallery opened on tap receives all of them.
        if (movie.getPosters() == null || movie.getPosters().size() == 0) {
            activityMovieDetailMoviePosterLL.setVisibility(View.GONE);
        } else {
            activityMovieDetailMoviePosterLL.setVisibility(View.VISIBLE);
            Picasso.with(AppController.getInstance()).load(movie.getPosters().get(0).getImage())
                    .placeholder(R.drawable.poster_placeholder)
                    .into(activityMovieDetailMoviePosterIV);
        }

        // The label shows the opposite of the current state: a movie already on the watchlist
        // offers removal. The view is made visible only once the movie has loaded.
        if(movie.isAddedToWatchlist()) {
            activityMovieDetailAddToWatchListTV.setText(getString(R.string.remove_from_watchlist));
        }else {
            activityMovieDetailAddToWatchListTV.setText(getString(R.string.add_to_watchlist_big_case));
        }

        activityMovieDetailAddToWatchListTV.setVisibility(View.VISIBLE);

        // Builds the gallery list when tapped, from each poster's gallery-sized image, in the
        // movie's order.
        activityMovieDetailMoviePosterLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Posters Action");
                ArrayList<String> images = new ArrayList<>();
                for (PosterImagesModel poster : movie.getPosters()) {
                    images.add(poster.getImageForGallery());
                }
                Intent intent = new Intent(MovieDetailActivity.this, GalleryActivity.class);
                intent.putStringArrayListExtra(GalleryActivity.IMAGE_ARRAY, images);
                intent.putExtra(GalleryActivity.TITLE, movie.getTitle());
                intent.putExtra("GalleryActivity_DESCRIPT\u0130ON", movie.getTitle());
                startActivity(intent);
            }
        });

        if (TextUtils.isEmpty(movie.getDescription())) {
            activityMovieDetailDescriptionLL.setVisibility(View.GONE);
        } else {
            activityMovieDetailMovieDescriptionTV.setText(movie.getDescription());
        }

        // The feature rows are appended in a fixed order: original title, director, cast, year,
        // release date, genre, companies, countries, languages, budget, runtime, age rating,
        // homepage. Each row is a label plus a value.
        if (!TextUtils.isEmpty(movie.getOriginalTitle()) && !movie.getTitle().equalsIgnoreCase(movie.getOriginalTitle())) {
            MovieDetailMovieFeatureView movieDetailMovieFeatureView = new MovieDetailMovieFeatureView(this);
            movieDetailMovieFeatureView.setTextValue(getString(R.string.original_title_with_colon), movie.getOriginalTitle());
            movieDetailFeaturesLL.addView(movieDetailMovieFeatureView);
        }

        if (!TextUtils.isEmpty(movie.getDirector())) {
            MovieDetailMovieFeatureView movieDetailMovieFeatureView = new MovieDetailMovieFeatureView(this);
            movieDetailMovieFeatureView.setTextValue(getString(R.string.director_with_colon), movie.getDirector());
            movieDetailFeaturesLL.addView(movieDetailMovieFeatureView);
        }

        if (!TextUtils.isEmpty(movie.getCast())) {
            MovieDetailMovieFeatureView movieDetailMovieFeatureView = new MovieDetailMovieFeatureView(this);
            movieDetailMovieFeatureView.setTextValue(getString(R.string.cast_with_colon), movie.getCast());
            movieDetailFeaturesLL.addView(movieDetailMovieFeatureView);
        }

        // The year is turned into text before the emptiness test, and the row shows that same
        // text.
        if (!TextUtils.isEmpty(String.valueOf(movie.getYear()))) {
            MovieDetailMovieFeatureView movieDetailMovieFeatureView = new MovieDetailMovieFeatureView(this);
            movieDetailMovieFeatureView.setTextValue(getString(R.string.year_with_colon), String.valueOf(movie.getYear()));
            movieDetailFeaturesLL.addView(movieDetailMovieFeatureView);
        }

        if (!TextUtils.isEmpty(movie.getReleaseDateStr())) {
            MovieDetailMovieFeatureView movieDetailMovieFeatureView = new MovieDetailMovieFeatureView(this);
            movieDetailMovieFeatureView.setTextValue(getString(R.string.release_date_with_colon), movie.getReleaseDateStr());
            movieDetailFeaturesLL.addView(movieDetailMovieFeatureView);
        }

        if (!TextUtils.isEmpty(movie.getGenre())) {
            MovieDetailMovieFeatureView movieDetailMovieFeatureView = new MovieDetailMovieFeatureView(this);
            movieDetailMovieFeatureView.setTextValue(getString(R.string.type_with_colon), movie.getGenre());
            movieDetailFeaturesLL.addView(movieDetailMovieFeatureView);
        }

        if (!TextUtils.isEmpty(movie.getProductionCompanies())) {
            MovieDetailMovieFeatureView movieDetailMovieFeatureView = new MovieDetailMovieFeatureView(this);
            movieDetailMovieFeatureView.setTextValue(getString(R.string.movie_maker_with_colon), movie.getProductionCompanies());
            movieDetailFeaturesLL.addView(movieDetailMovieFeatureView);
        }

        if (!TextUtils.isEmpty(movie.getProductionCountries())) {
            MovieDetailMovieFeatureView movieDetailMovieFeatureView = new MovieDetailMovieFeatureView(this);
            movieDetailMovieFeatureView.setTextValue(getString(R.string.country_with_colon), movie.getProductionCountries());
            movieDetailFeaturesLL.addView(movieDetailMovieFeatureView);
        }

        if (!TextUtils.isEmpty(movie.getSpokenLanguages())) {
            MovieDetailMovieFeatureView movieDetailMovieFeatureView = new MovieDetailMovieFeatureView(this);
            movieDetailMovieFeatureView.setTextValue(getString(R.string.language_with_colon), movie.getSpokenLanguages());
            movieDetailFeaturesLL.addView(movieDetailMovieFeatureView);
        }

        // The budget row needs non-empty text whose numeric value is not zero. For example, "0"
        // adds no row, while a number is shown formatted with the currency text appended directly.
        // Non-numeric text makes Double.valueOf throw NumberFormatException, which is not caught
        // here.
        if (!TextUtils.isEmpty(movie.getBudget()) && Double.valueOf(movie.getBudget()) != 0) {
            MovieDetailMovieFeatureView movieDetailMovieFeatureView = new MovieDetailMovieFeatureView(this);
            movieDetailMovieFeatureView.setTextValue(getString(R.string.budget_with_colon), Utils.getFormattedMoney(movie.getBudget()) + movie.getBudgetCurrency());
            movieDetailFeaturesLL.addView(movieDetailMovieFeatureView);
        }

        // The runtime must parse as a non-zero integer. For example, "118" shows as 118 followed
        // by the localized minutes word, while "abc" fails to parse, leaves runtime at 0 and adds
        // no row.
        if (!TextUtils.isEmpty(movie.getRuntime())) {
            int runtime = 0;
            try {
                runtime = Integer.parseInt(movie.getRuntime());
            } catch (Exception ex) {
            }
            if (runtime != 0) {
                MovieDetailMovieFeatureView movieDetailMovieFeatureView = new MovieDetailMovieFeatureView(this);
                movieDetailMovieFeatureView.setTextValue(getString(R.string.duration_with_colon), movie.getRuntime() + " " + getString(R.string.min));
                movieDetailFeaturesLL.addView(movieDetailMovieFeatureView);
            }
        }

        if (!TextUtils.isEmpty(movie.getAgeRating())) {
            MovieDetailMovieFeatureView movieDetailMovieFeatureView = new MovieDetailMovieFeatureView(this);
            movieDetailMovieFeatureView.setTextValue(getString(R.string.age_rating_with_colon), movie.getAgeRating());
            movieDetailFeaturesLL.addView(movieDetailMovieFeatureView);
        }

        if (!TextUtils.isEmpty(movie.getHomepage())) {
            MovieDetailMovieFeatureView movieDetailMovieFeatureView = new MovieDetailMovieFeatureView(this);
            String link = movie.getHomepage().replace("http://", "").replace("www.", "");
            SpannableString web = new SpannableString(link);
            web.setSpan(new UnderlineSpan(), 0, web.length(), 0);
            movieDetailMovieFeatureView.setTextValue(getString(R.string.web_with_colon), web);
            movieDetailFeaturesLL.addView(movieDetailMovieFeatureView);

            movieDetailMovieFeatureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Web Action");
                    String link = movie.getHomepage();
                    if (!link.startsWith("http")) {
                        link = "http://" + movie.getHomepage();
                    }
                    Intent intent = new Intent(MovieDetailActivity.this, WebviewActivity.class);
                    intent.putExtra("WebviewActivity_url", link);
                    startActivity(intent);
                }
            });
        }

        // The related-movies row is hidden when the list is empty. Otherwise its click listener,
        // set below, passes the whole list on.
        if (movie.getRelatedMovies().size() > 0) {
            activityMovieDetailRelatedMoviesLL.setVisibility(View.VISIBLE);
        } else {
            activityMovieDetailRelatedMoviesLL.setVisibility(View.GONE);
        }

        // These branches never hide an icon; they only reveal it when its value is present.
        if (!TextUtils.isEmpty(movie.getFacebookUserName()))
            activityMovieDetailFacebookIV.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(movie.getTwitterUserName()))
            activityMovieDetailTwitterIV.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(movie.getInstagramUserName()))
            activityMovieDetailInstagramIV.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(movie.getSpotifyAlbumId()))
            activityMovieDetailSpotifyIV.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(movie.getYoutubeUserName()))
            activityMovieDetailYoutubeIV.setVisibility(View.VISIBLE);

        // When there are no articles, the critics section keeps its layout visibility and its list
        // gets no adapter.
        if (movie.getArticles() != null && movie.getArticles().size() > 0) {
            activityMovieDetailCriticsLL.setVisibility(View.VISIBLE);
            setupCritics();
        }

        // The trailer row is shown only when at least one video exists. The click handler relies
        // on this when it reads index 0 for a single video.
        if (movie.getVideos() != null && movie.getVideos().size() > 0) {
            activityMovieDetailPlayTrailerLL.setVisibility(View.VISIBLE);
        } else {
            activityMovieDetailPlayTrailerLL.setVisibility(View.GONE);
        }

        // Sessions are offered only when the movie lists at least one available city.
        if (movie.getAvailableCityList() == null || movie.getAvailableCityList().size() == 0) {
            activityMovieDetailMovieSessionsLL.setVisibility(View.GONE);
        } else {
            activityMovieDetailMovieSessionsLL.setVisibility(View.VISIBLE);
        }

        // The background image is loaded into the header image with the poster placeholder shown
        // until it arrives.
        Picasso.with(AppController.getInstance()).load(movie.getBackgroundImage().getImage())
                .placeholder(R.drawable.poster_placeholder)
                .into(activityMovieDetailMovieImageIV);

        activityMovieDetailMovieTitleTV.setText(movie.getTitle());
        // The four source scores are shown as the server sent them, with no formatting or hiding.
        activityMovieDetail35mmScoreTV.setText(movie.getRating());
        activityMovieDetailImdbScoreTV.setText(movie.getImdbRating());
        activityMovieDetailMetacriticScoreTV.setText(movie.getMetascore());
        activityMovieDetailRotTomScoreTV.setText(movie.getTomatometer());
        // The average score view is hidden with GONE when the text is empty, and shown with the
        // text otherwise.
        if (TextUtils.isEmpty(movie.getAverageRating())) {
            activityMovieDetailAverageScoreTV.setVisibility(View.GONE);
        } else {
            activityMovieDetailAverageScoreTV.setVisibility(View.VISIBLE);
            activityMovieDetailAverageScoreTV.setText(movie.getAverageRating());
        }

        // Guests are sent to the login screen. Members open the new-comment dialog with the whole
        // movie attached.
        activityMovieDetailRateAndCommentTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail CommentRate Action");
                if (AppController.getInstance().getLoggedInMember() == null) {
                    startActivity(new Intent(MovieDetailActivity.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(MovieDetailActivity.this, NewCommentDialogActivity.class);
                    intent.putExtra(NewCommentDialogActivity.SELECTED_MOVIE, movie);
                    startActivity(intent);
                }
            }
        });

        // The comments row opens the same comment list as the 35mm icon in actionClickListener.
        activityMovieDetailCommentsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Comments Action");
                Intent intent = new Intent(MovieDetailActivity.this, CommentListActivity.class);
                intent.putExtra(CommentListActivity.SELECTED_MOVIE, movie);
                startActivity(intent);
            }
        });

        // Sends the related movies list itself in the intent, not the whole movie.
        activityMovieDetailRelatedMoviesLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Related Movies Action");
                Intent intent = new Intent(MovieDetailActivity.this, RelatedMoviesActivity.class);
                intent.putExtra(RelatedMoviesActivity.RELATED_MOVIES, movie.getRelatedMovies());
                startActivity(intent);
            }
        });
    }

    /**
     * The adapter and the click handler use the same article list, so a position from the adapter
     * indexes movie.getArticles() directly to find the article id.
     */
    private void setupCritics() {

        CriticsAdapter adapter = new CriticsAdapter(movie.getArticles(), true);
        adapter.setAdapterOnClickListener(new CriticsAdapter.AdapterOnClickListener() {
            @Override
            public void onItemClick(int position) {

                AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Critic Detail Action");
                Intent intent = new Intent(MovieDetailActivity.this, CriticDetailActivity.class);
                intent.putExtra(CriticDetailActivity.SELECTED_ARTICLE_ID, movie.getArticles().get(position).getId());
                startActivity(intent);
            }
        });
        activityMovieDetailCriticsRV.setAdapter(adapter);
    }

    /**
     * Collects each photo's image path into a final list that the click handler can reuse. When
     * there are no photos, the whole images section is removed with GONE. A tap on any thumbnail
     * opens the gallery with all paths, whatever position was tapped.
     */
    private void setupImages() {

        final ArrayList<String> imagePaths = new ArrayList<>(movie.getPhotos().size());
        for (BgImagesModel photo : movie.getPhotos()) {
            imagePaths.add(photo.getImage());
        }
        if (imagePaths.size() == 0) {
            activityMovieDetailImagesRL.setVisibility(View.GONE);
        } else {
            ImagesAdapter adapter = new ImagesAdapter(imagePaths, false);
            adapter.setAdapterOnClickListener(new ImagesAdapter.AdapterOnClickListener() {
                @Override
                public void onItemClick(int position) {

                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Photos Action");
                    Intent intent = new Intent(MovieDetailActivity.this, GalleryActivity.class);
                    intent.putStringArrayListExtra(GalleryActivity.IMAGE_ARRAY, imagePaths);
                    intent.putExtra(GalleryActivity.TITLE, movie.getTitle());
                    intent.putExtra("GalleryActivity_DESCRIPT\u0130ON", movie.getTitle());
                    startActivity(intent);
                }
            });
            activityMovieDetailImagesRV.setAdapter(adapter);
        }
    }

    /**
     * Splits movie.getCasts() into two lists in a single pass; entries of any other type go into
     * neither list. Each list has its own adapter and handler, and a position indexes that same
     * list, so cast and crew taps resolve to the right id.
     */
    private void setupCastAndCrew() {

        final ArrayList<BaseCastModel> castList = new ArrayList<>();
        final ArrayList<BaseCastModel> crewList = new ArrayList<>();

        // type 1 is cast, type 2 is crew
        for (BaseCastModel c : movie.getCasts()) {
            if (c.getType() == 1) {
                castList.add(c);
            } else if (c.getType() == 2) {
                crewList.add(c);
            }
        }

        // An empty list hides its whole section through the wrapping layout, not just the
        // RecyclerView.
        if (castList.size() == 0) {
            activityMovieDetailCastRL.setVisibility(View.GONE);
        } else {
            MovieDetailCastAdapter adapter = new MovieDetailCastAdapter(castList);
            adapter.setAdapterOnClickListener(new MovieDetailCastAdapter.AdapterOnClickListener() {
                @Override
                public void onItemClick(int position) {

                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Cast Detail Action");
                    Intent intent = new Intent(MovieDetailActivity.this, CastDetailActivity.class);
                    intent.putExtra(CastDetailActivity.SELECTED_CAST_ID, castList.get(position).getId());
                    startActivity(intent);
                }
            });
            activityMovieDetailCastRV.setAdapter(adapter);
        }

        if (crewList.size() == 0) {
            activityMovieDetailCrewRL.setVisibility(View.GONE);
        } else {
            MovieDetailCastAdapter adapter = new MovieDetailCastAdapter(crewList);
            adapter.setAdapterOnClickListener(new MovieDetailCastAdapter.AdapterOnClickListener() {
                @Override
                public void onItemClick(int position) {

                    AppController.getInstance().sendGAEvent("Movie Detail Actions", "Movie Detail Crew Detail Action");
                    Intent intent = new Intent(MovieDetailActivity.this, CastDetailActivity.class);
                    intent.putExtra(CastDetailActivity.SELECTED_CAST_ID, crewList.get(position).getId());
                    startActivity(intent);
                }
            });
            activityMovieDetailCrewRV.setAdapter(adapter);
        }
    }

    /**
     * Picasso holds Targets only through weak references, so this target is kept in a field to
     * survive until the load finishes. Both the loaded and the failed paths dismiss the progress
     * dialog shown by the share action.
     */
    private Target shareImageTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // If the file cannot be written, the Uri is null and no share sheet appears, but the
            // dialog is still dismissed.
            Uri imageUri = getLocalBitmapUri(bitmap);
            if (imageUri != null) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The shared text is the localized share_text filled with the title, followed by a
                // web link ending in the movie's web URL. The image goes in EXTRA_STREAM.
                share.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.share_text), movie.getTitle()) + " http://www.filmapp.example/" + movie.getWebUrl());
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                share.setType("image/*");
                startActivity(Intent.createChooser(share, getString(R.string.share)));
            }
            ProgressDialogManager.getInstance().dismissProgressDialog();
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            ProgressDialogManager.getInstance().dismissProgressDialog();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    /**
     * Writes the bitmap at quality 100 to a new file in the public Downloads directory, named with
     * the current time in milliseconds, so each share creates a separate file. It returns a
     * file-scheme Uri, or null when an IOException occurs. mkdirs makes sure the directory exists
     * before the stream is opened.
     */
    public Uri getLocalBitmapUri(Bitmap bitmap) {
        Uri bmpUri = null;
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "com_mitetor_cine35mm_share_image_" + System.currentTimeMillis() + ".png");
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Sends the toggle for movieId and, on success, takes the new watchlist state from the
     * server's reply rather than flipping it locally. The label is then set to match that state.
     * Every outcome dismisses the progress dialog, and failures show a snackbar with the server or
     * network message.
     */
    private void toggleWatchlist() {

        ProgressDialogManager.getInstance().showProgressDialog(this);
        MovieToggleWatchlistRequestModel model = new MovieToggleWatchlistRequestModel(movieId);
        RestAdapterWrapper.getRestAdapter().create(MovieService.class).ToggleWatchList(model).enqueue(new Callback<MovieToggleWatchlistResponse>() {

            @Override
            public void onResponse(Call<MovieToggleWatchlistResponse> call, Response<MovieToggleWatchlistResponse> response) {

                if (response.body().isSuccess()) {
                    movie.setAddedToWatchlist(response.body().getData().isWatchlistStatus());
                    if (movie.isAddedToWatchlist()) {
                        activityMovieDetailAddToWatchListTV.setText(getString(R.string.remove_from_watchlist));
                    } else {
                        activityMovieDetailAddToWatchListTV.setText(getString(R.string.add_to_watchlist_big_case));
                    }
                } else {
                    SnackbarManager.showSnackbar(findViewById(android.R.id.content), response.body().getResultMessage());
                }
                ProgressDialogManager.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<MovieToggleWatchlistResponse> call, Throwable t) {

                ProgressDialogManager.getInstance().dismissProgressDialog();
                SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });

    }
}
