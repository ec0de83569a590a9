/*
 * Shows the videos of one movie, passed as a serialized model in the intent, as a vertical list,
 * and opens a trailer screen for the tapped video by its id. onCreate reads the model, sets the
 * toolbar title from it, and finishes at once when the extra is missing. Otherwise it wires a
 * scroll listener that calls the base class hide and show hooks, then the list layout, spacing and
 * adapter. The model is also saved in the instance state, and on restore the activity restarts
 * itself with that model as the extra.
 */
package com.mitetor.cine35mm.Views.MovieDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.Model.Movie.DetailedMovieModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.GridSpacingItemDecoration;
import com.mitetor.cine35mm.Utils.HidingScrollListener;
import com.mitetor.cine35mm.Views.BaseActivity;
import com.mitetor.cine35mm.Views.Trailer.Adapters.TrailersListAdapter;
import com.mitetor.cine35mm.Views.Trailer.TrailerDetailActivity;

public class MovieDetailVideosActivity extends BaseActivity {

    /**
     * -----------------------------------------------------------------------------------
     * Activity Variables
     * -----------------------------------------------------------------------------------
     */

    public static final String DETAILED_MOVIE = "MovieDetailVideosActivity_VIDEOS";
    /**
     * Read in onCreate and replaced from saved state in onRestoreInstanceState.
     */
    private DetailedMovieModel detailedMovie;

    /**
     * -----------------------------------------------------------------------------------
     * Injected Views
     * -----------------------------------------------------------------------------------
     */

    @InjectView(R.id.activityMovieVideosRV)
    RecyclerView activityMovieVideosRV;

    /**
     * -----------------------------------------------------------------------------------
     * Overridden Methods
     * -----------------------------------------------------------------------------------
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_detail_videos);
        ButterKnife.inject(this);
        // Read before setupToolbar, which uses it for the title; setupToolbar runs even when the
        // activity is about to finish.
        detailedMovie = (DetailedMovieModel) getIntent().getSerializableExtra(DETAILED_MOVIE);

        setupToolbar();

        if (!getIntent().hasExtra(DETAILED_MOVIE)) {
            finish();
        } else {
            activityMovieVideosRV.addOnScrollListener(new HidingScrollListener() {
                @Override public void onHide() {MovieDetailVideosActivity.this.onScrollHide();}
                @Override public void onShow() {MovieDetailVideosActivity.this.onScrollShow();}
            });

            // Setup RecyclerView
            activityMovieVideosRV.setHasFixedSize(true);
            activityMovieVideosRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // getDimension returns pixels as a float and the cast truncates, so 7.5 becomes 7.
            int spacing = (int) getResources().getDimension(R.dimen.dp5);// 5dp spacing
            activityMovieVideosRV.addItemDecoration(new GridSpacingItemDecoration(0, 0, 0, spacing));


            final TrailersListAdapter adapter = new TrailersListAdapter(detailedMovie.getVideos(), true, false);
            activityMovieVideosRV.setAdapter(adapter);
            adapter.setAdapterOnClickListener(new TrailersListAdapter.AdapterOnClickListener() {
                @Override public void onItemClick(int position) {
                    Intent trailerIntent = new Intent(MovieDetailVideosActivity.this, TrailerDetailActivity.class);
                    // The position indexes the same videos list the adapter was given, so both
                    // must keep the same order.
                    trailerIntent.putExtra(TrailerDetailActivity.VIDEO_ID, detailedMovie.getVideos().get(position).getId());
                    MovieDetailVideosActivity.this.startActivity(trailerIntent);
                }
            });
        }
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Without the extra there is no model; onCreate then finishes the activity.
        if (detailedMovie != null)
            toolbar.setTitle(detailedMovie.getTitle());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Posted so the height is read after the toolbar has been laid out; read directly here it
        // would still be 0.
        toolbar.post(new Runnable() {
            @Override public void run() {
                originalToolbarHeight = toolbar.getHeight();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_theater_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes this screen rather than navigating to a parent activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Stored under its own key, separate from the intent extra, for onRestoreInstanceState to
        // read.
        savedInstanceState.putSerializable("detailedMovieModel", detailedMovie);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        detailedMovie = (DetailedMovieModel) savedInstanceState.getSerializable("detailedMovieModel");
        // onRestoreInstanceState runs after onCreate, so this instance is already set up. A fresh
        // one is launched with the restored model under DETAILED_MOVIE, so its onCreate takes the
        // normal path, and then this one finishes.
        Intent detailVideosIntent = new Intent(this, MovieDetailVideosActivity.class);
        detailVideosIntent.putExtra(MovieDetailVideosActivity.DETAILED_MOVIE, detailedMovie);
        startActivity(detailVideosIntent);
        finish();
        // Called after startActivity and finish so the switch plays no transition.
        overridePendingTransition(0, 0);
    }
}
