/*
 * Tests MoviesFragment, the movies grid inside MainActivity. It covers the now-playing and
 * coming-soon tabs, drawer positions 1 and 2 switching the tab of the same fragment, sorting by
 * score, name and date, and filtering by title through the search action view. open starts a
 * session and opens a drawer section. cell scrolls to a position and waits for its holder, and
 * shown reads every title through cell. Expected lists come from titles, which maps ids to titles
 * from AppController's home data in the order the ids are given.
 */
package com.mitetor.cine35mm.Views.Movies;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.Enums;
import com.mitetor.cine35mm.Views.Main.MainActivity;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Seed, Turkey: now playing 101-105 (SortIndex 1-5), coming soon 106-108. */
public class MoviesFragmentTest extends AppTestCase {

    /**
     * Set by open and read by every helper, so open must run first in each test.
     */
    private MainActivity main;

    /** MainActivity with the drawer position chosen, as the drawer does it. */
    private MoviesFragment open(int position) throws Exception {
        startSession();
        main = openSection(position);
        // The returned fragment is whatever the container holds once the grid has children.
        waitFor("the movies grid", () -> grid().getChildCount() > 0);
        return (MoviesFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private RecyclerView grid() {
        return (RecyclerView) main.findViewById(R.id.fragmentMoviesRV);
    }

    /** The cell at the position, scrolled to. */
    private View cell(int position) throws Exception {
        // Scrolling first gives off-screen positions a view holder; without it, the wait would
        // stay on a null holder for cells below the first screen.
        grid().scrollToPosition(position);
        waitFor("cell " + position, () -> grid().findViewHolderForAdapterPosition(position) != null);
        return grid().findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles the grid shows, in its order. */
    private List<String> shown() throws Exception {
        List<String> titles = new ArrayList<>();
        // The adapter count bounds the loop, and it is read on every pass while cell scrolls the
        // grid.
        for (int i = 0; i < grid().getAdapter().getItemCount(); i++)
            titles.add(((TextView) cell(i).findViewById(R.id.cellVerticalMovieTitleTV)).getText().toString());
        return titles;
    }

    private static List<String> titles(String... ids) {
        // Now playing and coming soon are joined so that any seeded id can be looked up. An id
        // that matches nothing adds no title, so the result can be shorter than the ids given.
        List<BaseMovieModel> all = new ArrayList<>(AppController.getInstance().getHomeDataModel().getNowPlayingMovies());
        all.addAll(AppController.getInstance().getHomeDataModel().getComingSoonMovies());
        List<String> titles = new ArrayList<>();
        for (String id : ids)
            for (BaseMovieModel movie : all)
                if (movie.getId().equals(id))
                    titles.add(movie.getTitle());
        return titles;
    }

    private Intent tap(int position) throws Exception {
        // The click goes to the cell's container layout, and the started intent is taken from the
        // activity, not the fragment.
        cell(position).findViewById(R.id.cellVerticalContainerLL).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void nowPlayingGridTapOpensTheMovie() throws Exception {
        open(1);
        assertEquals(titles("101", "102", "103", "104", "105"), shown());
        Intent intent = tap(2);
        assertEquals(MovieDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("103", intent.getStringExtra("MovieDetailActivity_MOVIE_ID"));
    }

    @Test
    public void tabsAndDrawerPositionsSwitchTheSameGrid() throws Exception {
        MoviesFragment fragment = open(2);
        assertEquals(titles("106", "107", "108"), shown());
        main.findViewById(R.id.fragmentMoviesTabbarOnVisionTV).performClick();
        assertEquals(titles("101", "102", "103", "104", "105"), shown());

        // The drawer's other movies position switches the tab of the grid already shown.
        main.onNavigationDrawerItemSelected(2, false);
        assertEquals(titles("106", "107", "108"), shown());
        assertSame(fragment, main.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void sortsByScoreOfTheChosenCriterionByNameAndBackByDate() throws Exception {
        AppController.getInstance().setCurrentSortingCriteria(Enums.SortingCriterias.IMDB);
        open(1);
        shadowOf(main).clickMenuItem(R.id.action_order_by_score);
        // IMDb: 102 8.1, 101 7.9, 105 7.6, 104 7.2, 103 6.8; the cells show that score.
        assertEquals(titles("102", "101", "105", "104", "103"), shown());
        assertEquals("8.1", ((TextView) cell(0).findViewById(R.id.cellVerticalMovieScoreTV)).getText().toString());

        shadowOf(main).clickMenuItem(R.id.action_order_by_name);
        assertEquals(titles("103", "104", "105", "102", "101"), shown());

        // The other tab was sorted too.
        main.findViewById(R.id.fragmentMoviesTabbarComingSoonTV).performClick();
        assertEquals(titles("108", "106", "107"), shown());

        // Date order restores the SortIndex order for coming soon, 106 to 108.
        shadowOf(main).clickMenuItem(R.id.action_order_by_date);
        assertEquals(titles("106", "107", "108"), shown());
    }

    @Test
    public void scoreSortIsByTheNumber() throws Exception {
        // Tomatometer strings must be compared as numbers: 104 set to "100" has to come first,
        // which text order would not give, since "100" sorts before "91", and 105's "-" goes last.
        AppController.getInstance().setCurrentSortingCriteria(Enums.SortingCriterias.RottenTomatoes);
        open(1);
        // Tomatometer: 104 full marks, 101 91, 102 88, 103 74, 105 none ("-").
        for (BaseMovieModel movie : AppController.getInstance().getHomeDataModel().getNowPlayingMovies())
            if (movie.getId().equals("104"))
                movie.setTomatometer("100");
        shadowOf(main).clickMenuItem(R.id.action_order_by_score);
        assertEquals(titles("104", "101", "102", "103", "105"), shown());
    }

    @Test
    public void filterByTitleAndTapOpensTheFilteredMovie() throws Exception {
        open(1);
        SearchView search = (SearchView) shadowOf(main).getOptionsMenu().findItem(R.id.search).getActionView();
        String title = titles("104").get(0);
        // A four-character slice from inside the title, upper-cased, checks that the filter
        // matches substrings regardless of case. The test expects only 104 to match.
        search.setQuery(title.substring(1, 5).toUpperCase(), false);
        waitFor("the filtered grid", () -> grid().getAdapter().getItemCount() == 1);
        assertEquals(titles("104"), shown());
        assertEquals("104", tap(0).getStringExtra("MovieDetailActivity_MOVIE_ID"));

        // Clearing the query brings back all five now-playing movies.
        search.setQuery("", false);
        waitFor("the whole grid", () -> grid().getAdapter().getItemCount() == 5);
    }
}
