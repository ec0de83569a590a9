/*
 * Lists related movies, passed as a serialized list in the intent, in a two-column staggered grid,
 * and opens the detail screen of a tapped movie by its id. onCreate injects the views and sets up
 * the toolbar with a custom title view. It then adds the grid layout, spacing, adapter, click
 * handling and a scroll listener that calls the base class hide and show hooks. The list is saved
 * in the instance state, and a restore restarts the activity with it as the extra.
 */
package com.mitetor.cine35mm.Views.MovieDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.GridSpacingItemDecoration;
import com.mitetor.cine35mm.Utils.HidingScrollListener;
import com.mitetor.cine35mm.Views.BaseActivity;
import com.mitetor.cine35mm.Views.Movies.MoviesGridAdapter;

import java.util.ArrayList;

public class RelatedMoviesActivity extends BaseActivity {


    /**
     * -----------------------------------------------------------------------------------
     * Activity Variables
     * -----------------------------------------------------------------------------------
     */

    public static final String RELATED_MOVIES = "RelatedMoviesActivity_RELATED_MOVIES";
    /**
     * Filled from the intent in onCreate and from saved state on restore; handed to the adapter as
     * it is.
     */
    private ArrayList<BaseMovieModel> relatedMovies;
    private RecyclerView.LayoutManager layoutManager;
    private MoviesGridAdapter moviesAdapter;

    /**
     * -----------------------------------------------------------------------------------
     * Activity Views
     * -----------------------------------------------------------------------------------
     */

    @InjectView(R.id.activityRelatedMoviesRV)
    RecyclerView activityRelatedMoviesRV;
    @InjectView(R.id.titleTV)
    RegularFontTextView titleTV;


    /**
     * -----------------------------------------------------------------------------------
     * Overridden Methods
     * -----------------------------------------------------------------------------------
     */

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_movies);
        ButterKnife.inject(this);
        // Unchecked cast of the extra to a list of BaseMovieModel.
        relatedMovies = (ArrayList<BaseMovieModel>) getIntent().getSerializableExtra(RELATED_MOVIES);
        // Must follow ButterKnife.inject, since setupToolbar writes to titleTV.
        setupToolbar();

        // Two columns scrolling vertically, with cells of uneven height packed per column.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        activityRelatedMoviesRV.setLayoutManager(layoutManager);
        int edgePadding = (int) getResources().getDimension(R.dimen.dp5);
        int itemPadding = (int) getResources().getDimension(R.dimen.dp5);
        // edgePadding and itemPadding both resolve to the same dp5 value in pixels.
        RecyclerView.ItemDecoration itemDecoration = new GridSpacingItemDecoration(edgePadding, itemPadding, edgePadding, itemPadding);
        activityRelatedMoviesRV.addItemDecoration(itemDecoration);
        activityRelatedMoviesRV.setHasFixedSize(true);

        moviesAdapter = new MoviesGridAdapter(relatedMovies);
        moviesAdapter.setAdapterOnClickListener(new MoviesGridAdapter.AdapterOnClickListener() {
            @Override public void onItemClick(int position) {
                Intent movieDetailIntent = new Intent(RelatedMoviesActivity.this, MovieDetailActivity.class);
                // The id comes from the adapter's own list, which is the list the tapped position
                // indexes.
                movieDetailIntent.putExtra(MovieDetailActivity.MOVIE_ID, moviesAdapter.getItems().get(position).getId());
                RelatedMoviesActivity.this.startActivity(movieDetailIntent);
            }
        });
        activityRelatedMoviesRV.setAdapter(moviesAdapter);
        activityRelatedMoviesRV.addOnScrollListener(new HidingScrollListener() {
            @Override public void onHide() {RelatedMoviesActivity.this.onScrollHide();}
            @Override public void onShow() {RelatedMoviesActivity.this.onScrollShow();}
        });
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The built-in title is blanked, and the text is shown in titleTV instead.
        toolbar.setTitle("");
        titleTV.setText(R.string.related_movies);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Posted so the height is read after layout, when it is no longer 0.
        toolbar.post(new Runnable() {
            @Override public void run() {
                originalToolbarHeight = toolbar.getHeight();
            }
        });
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_related_movies, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up closes this screen; any other item falls through to the base class.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Saved under movieList, separate from the intent extra key.
        savedInstanceState.putSerializable("movieList", relatedMovies);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        relatedMovies = (ArrayList<BaseMovieModel>) savedInstanceState.getSerializable("movieList");
        // This runs after onCreate, so the current instance is already built. A new instance is
        // started with the restored list as RELATED_MOVIES, this one finishes, and 0, 0 suppresses
        // the transition animation.
        Intent relatedMoviesIntent = new Intent(this, RelatedMoviesActivity.class);
        relatedMoviesIntent.putExtra(RelatedMoviesActivity.RELATED_MOVIES, relatedMovies);
        startActivity(relatedMoviesIntent);
        finish();
        overridePendingTransition(0, 0);
    }

}
