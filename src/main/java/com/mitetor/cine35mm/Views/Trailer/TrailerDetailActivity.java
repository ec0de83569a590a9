/*
 * Loads one video's details by id, fills the screen with them and plays the video while the screen
 * is started. The video field stays null until the detail reply arrives; the player field is
 * non-null only while a player exists, from play until the next onStop. onStop always releases the
 * player and onStart builds a new one once a video is known, so these two and the reply callback
 * together decide when playback starts. Related videos are listed below, and tapping one opens a
 * new instance of this screen on top.
 */
package com.mitetor.cine35mm.Views.Trailer;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Connection.Request.Trailer.VideoDetailRequestModel;
import com.mitetor.cine35mm.Connection.Response.Trailer.Detail.VideoDetailResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.TrailerService;
import com.mitetor.cine35mm.Model.Trailers.BaseTrailerModel;
import com.mitetor.cine35mm.Model.Trailers.TrailerModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.BaseActivity;
import com.mitetor.cine35mm.Views.Trailer.Adapters.TrailersListAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one video, fetched by the id (a String) under VIDEO_ID, plays its media file and lists
 * the recommended and other videos; a tap opens another TrailerDetailActivity.
 */
public class TrailerDetailActivity extends BaseActivity {

    /**
     * Key of the String extra that holds the video id; the home screen and this screen's own lists
     * put the id under it.
     */
    public static final String VIDEO_ID = "TrailerDetailActivity_VIDEO_ID";

    /**
     * Null until a successful detail reply; play reads its media URLs.
     */
    private TrailerModel video;
    /**
     * Null whenever no player exists; onStart tests it so that a second player is never created.
     */
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trailer_detail);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title stays empty until the reply supplies the video's title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadVideoDetail(getIntent().getStringExtra(VIDEO_ID));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Coming back to the screen plays the video again.
        if (video != null && player == null)
            play();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing frees the decoder and the network stream; setting the field to null lets
        // onStart build a new player on return.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void loadVideoDetail(String videoId) {
        ProgressDialogManager.getInstance().showProgressDialog(this);
        RestAdapterWrapper.getRestAdapter().create(TrailerService.class).GetVideoDetail(new VideoDetailRequestModel(videoId)).enqueue(new Callback<VideoDetailResponse>() {
            @Override
            public void onResponse(Call<VideoDetailResponse> call, Response<VideoDetailResponse> response) {
                // Dismissed before the result is looked at, so the dialog closes on success and on
                // a server-side failure alike.
                ProgressDialogManager.getInstance().dismissProgressDialog();
                if (response.body().isSuccess()) {
                    video = response.body().getData().getVideo();
                    AppController.getInstance().sendGAScreenView(video.getWebUrl());

                    toolbar.setTitle(video.getTitle());
                    ((TextView) findViewById(R.id.activityTrailerDetailTitleTV)).setText(video.getFullTitle());
                    ((TextView) findViewById(R.id.activityTrailerDetailWatchCountTV)).setText(getString(R.string.watch_count, video.getWatchCount()));
                    ((TextView) findViewById(R.id.activityTrailerDetailDescriptionTV)).setText(video.getDescription());
                    // Each section hides its heading when its list is null or empty, so a video
                    // with no recommendations shows no empty section.
                    showVideos(R.id.activityTrailerDetailRecommendationsRV, R.id.activityTrailerDetailRecommendationsTV, video.getRecommendations());
                    showVideos(R.id.activityTrailerDetailOtherVideosRV, R.id.activityTrailerDetailOtherVideosTV, video.getOtherVideos());
                    // An answer arriving after onStop leaves the playing to onStart.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                        play();
                } else {
                    SnackbarManager.showSnackbar(findViewById(android.R.id.content), response.body().getResultMessage());
                }
            }

            @Override
            public void onFailure(Call<VideoDetailResponse> call, Throwable t) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }

    private void showVideos(int listId, int titleId, final ArrayList<BaseTrailerModel> videos) {
        // Null and empty lists are treated alike.
        boolean empty = videos == null || videos.isEmpty();
        findViewById(titleId).setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty)
            return;
        RecyclerView list = (RecyclerView) findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        TrailersListAdapter adapter = new TrailersListAdapter(videos, false, true);
        adapter.setAdapterOnClickListener(new TrailersListAdapter.AdapterOnClickListener() {
            @Override
            public void onItemClick(int position) {
                // A new instance starts for every tap, so the back stack grows by one screen per
                // followed video and Back returns through them.
                Intent intent = new Intent(TrailerDetailActivity.this, TrailerDetailActivity.class);
                intent.putExtra(VIDEO_ID, videos.get(position).getId());
                startActivity(intent);
            }
        });
        list.setAdapter(adapter);
    }

    private void play() {
        // Prefers 720p, then 360p, then 1080p; for example, with an empty 720p URL and a non-empty
        // 360p URL, the 360p URL is played.
        String url = !TextUtils.isEmpty(video.getMedia720pUrl()) ? video.getMedia720pUrl()
                : !TextUtils.isEmpty(video.getMedia360pUrl()) ? video.getMedia360pUrl() : video.getMedia1080pUrl();
        // With no URL at all no player is created, so player stays null and every onStart tries
        // again and returns here.
        if (TextUtils.isEmpty(url))
            return;
        player = new SimpleExoPlayer.Builder(this).build();
        player.setVideoSurfaceView((SurfaceView) findViewById(R.id.activityTrailerDetailSV));
        // The media is fetched through AppController's data source factory with a new bandwidth
        // meter; a progressive source plays a single media file from its URL.
        player.setMediaSource(new ProgressiveMediaSource.Factory(AppController.getInstance()
                .buildDataSourceFactory(new DefaultBandwidthMeter.Builder(this).build()))
                .createMediaSource(MediaItem.fromUri(url)));
        player.prepare();
        // Playback starts by itself as soon as enough has been buffered after prepare.
        player.setPlayWhenReady(true);
    }
}
