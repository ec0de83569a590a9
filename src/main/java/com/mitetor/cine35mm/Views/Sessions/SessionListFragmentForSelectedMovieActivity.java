/*
 * Hosts SessionsFragment for one movie that arrives as a serializable intent extra, and shows that
 * movie's title in the toolbar. On first creation onCreate adds the fragment; on a recreation it
 * falls back to the saved bundle when the intent has no movie. onSaveInstanceState stores the
 * movie under "moviedata". onRestoreInstanceState reads it back, starts a fresh copy of the
 * activity with the movie as its extra, and finishes this one without animation. A null movie
 * shows an error snackbar and skips the analytics call and the toolbar setup.
 */
package com.mitetor.cine35mm.Views.Sessions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Model.Movie.DetailedMovieModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Views.BaseActivity;

public class SessionListFragmentForSelectedMovieActivity extends BaseActivity {

    /**
     * Intent extra key under which callers put the DetailedMovieModel to show.
     */
    public static String SELECTEDMOVIE = "SessionListFragmentForSelectedMovieActivity_SELECTEDMOVIE";
    @InjectView(R.id.titleTV)
    RegularFontTextView titleTV;
    @InjectView(R.id.container)
    FrameLayout container;

    private DetailedMovieModel movie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_list_fragment_for_selected_movie);
        ButterKnife.inject(this);

        // get the selected movie passed in the intent
        movie = (DetailedMovieModel) getIntent().getSerializableExtra(SELECTEDMOVIE);

        // Only on first creation: after a recreation the FragmentManager restores the fragment by
        // itself, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, SessionsFragment.newInstance(movie))
                    .commit();
        } else {
            // restore previous state information
            if (movie == null) {
                // The intent is the same on recreation, so this fallback only matters when the
                // launching intent carried no movie.
                movie = (DetailedMovieModel) savedInstanceState.getSerializable("moviedata");
            }
        }

        if (movie == null) {
            SnackbarManager.showSnackbar(findViewById(android.R.id.content), getString(R.string.unexpected_error_occured));
        } else {

            // The screen view is reported only when a movie is present.
            AppController.getInstance().sendGAScreenView("showtimes");

            setupToolbar();
        }
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        // Needs a non-null movie; onCreate calls this method only in that case.
        titleTV.setText(movie.getTitle());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Posting defers the read until after layout, when the toolbar has its measured height;
        // read directly in onCreate, getHeight would return 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                originalToolbarHeight = toolbar.getHeight();
            }
        });
    }

    // region State methods
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The "moviedata" key must match the reads in onCreate and onRestoreInstanceState.
        outState.putSerializable("moviedata", movie);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored movie goes into the new intent, so the fresh activity finds it as an extra
        // and adds its fragment as on a first start.
        movie = (DetailedMovieModel) savedInstanceState.getSerializable("moviedata");
        Intent intent = new Intent(this, SessionListFragmentForSelectedMovieActivity.class);
        intent.putExtra(SELECTEDMOVIE, movie);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }
    // endregion

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_session_list_fragment_for_selected_movie, menu);
        // Inflates this screen's menu resource and then lets the superclass decide whether the
        // menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Up closes the activity and returns to whichever screen opened it.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
