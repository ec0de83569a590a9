/*
 * Shows the now-playing or coming-soon movies in a two-column staggered grid. A tab bar switches
 * between the two lists, the menu offers three sort orders, and a search field filters by title.
 * Both lists are copied once in onCreate and shared with each adapter that setupGrid builds, so
 * sorting them in place changes what either tab shows. Switching tabs broadcasts the chosen
 * left-menu index, recolours the tabs and rebuilds the grid. Scrolling and most actions tell the
 * hosting MainActivity to hide or show its bars. The options menu must exist before
 * highlightMenuItem runs, because that method uses all three order items.
 */
package com.mitetor.cine35mm.Views.Movies;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.Enums;
import com.mitetor.cine35mm.Utils.GridSpacingItemDecoration;
import com.mitetor.cine35mm.Utils.HidingScrollListener;
import com.mitetor.cine35mm.Utils.Log;
import com.mitetor.cine35mm.Views.Main.MainActivity;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;
import com.mitetor.cine35mm.Utils.Constants;

import java.util.ArrayList;
import java.util.Collections;

public class MoviesFragment extends Fragment implements SearchView.OnQueryTextListener {

    /**
     * The fragment's own lists. Sorting reorders these, not the lists held by AppController's home
     * data model.
     */
    private ArrayList<BaseMovieModel> nowPlayingMovies, comingSoonMovies;
    private MoviesGridAdapter gridAdapter;
    private GridSpacingItemDecoration itemDecoration;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Tracks which tab is active. It is read from the arguments in onCreate and set by each switch
     * method before setupGrid picks its list.
     */
    private boolean showMoviesOnVision = true;
    private MenuItem searchItem, extraMenuItem, orderByScoreItem, orderByDateItem, orderByNameItem;
    private View searchEditFrame;

    @InjectView(R.id.fragmentMoviesRV) RecyclerView fragmentMoviesRV;
    @InjectView(R.id.fragmentMoviesTabbarOnVisionTV) TextView fragmentMoviesTabbarOnVisionTV;
    @InjectView(R.id.fragmentMoviesTabbarComingSoonTV) TextView fragmentMoviesTabbarComingSoonTV;
    @InjectView(R.id.fragmentMoviesTabbar) LinearLayout fragmentMoviesTabbar;

    /**
     * Use this rather than the constructor: onCreate reads the flag from the arguments Bundle, so
     * a fragment built without arguments fails there. Arguments are also kept when the system
     * recreates the fragment.
     */
    public static MoviesFragment newInstance(boolean showMoviesOnVision) {
        MoviesFragment fragment = new MoviesFragment();

        Bundle args = new Bundle();
        args.putBoolean("showMoviesOnVision", showMoviesOnVision);
        fragment.setArguments(args);

        return fragment;
    }

    public MoviesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);

        showMoviesOnVision = getArguments().getBoolean("showMoviesOnVision");

        // The ArrayList copy constructor makes new lists holding the same movie objects. In-place
        // sorts here therefore leave the source lists in their original order.
        nowPlayingMovies = new ArrayList<BaseMovieModel>(AppController.getInstance().getHomeDataModel().getNowPlayingMovies());
        comingSoonMovies = new ArrayList<BaseMovieModel>(AppController.getInstance().getHomeDataModel().getComingSoonMovies());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.inject fills the @InjectView fields from this view. They stay null until
        // this runs and are cleared again in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_movies, null);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Records a screen view for the starting tab, then selects it. Selecting the tab also
        // builds the first adapter, so gridAdapter is null before this point.
        if(showMoviesOnVision){
            AppController.getInstance().sendGAScreenViewWithCountry("now-playing");
            switchToMoviesOnVision();
        }else{
            AppController.getInstance().sendGAScreenViewWithCountry("coming-soon");
            switchToMoviesComingSoon();
        }

        // Each tab click brings the activity's bars back into view and then switches. Clicking the
        // tab that is already selected only shows the bars, since the switch method returns early
        // for it.
        fragmentMoviesTabbarOnVisionTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).onScrollShow();
                switchToMoviesOnVision();
            }
        });
        fragmentMoviesTabbarComingSoonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).onScrollShow();
                switchToMoviesComingSoon();
            }
        });

        // HidingScrollListener decides when the scroll direction changes, and each change goes
        // both to MainActivity and to this fragment's own hooks. The casts require the fragment to
        // be hosted by MainActivity.
        fragmentMoviesRV.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                ((MainActivity)getActivity()).onScrollHide();
                MoviesFragment.this.onScrollHide();
            }

            @Override
            public void onShow() {
                ((MainActivity)getActivity()).onScrollShow();
                MoviesFragment.this.onScrollShow();
            }
        });

    }

    /**
     * Empty hooks called from the scroll listener, left for fragment-level reactions to hiding and
     * showing.
     */
    public void onScrollHide() {}
    public void onScrollShow() {}

    @Override
    public void onResume() {
        super.onResume();

        // Set screen title
        if(getActivity() != null){
            ((MainActivity) getActivity()).setToolbarTitle(getActivity().getString(R.string.movies));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_movies, menu);


        orderByDateItem = menu.findItem(R.id.action_order_by_date);
        orderByScoreItem = menu.findItem(R.id.action_order_by_score);
        orderByNameItem = menu.findItem(R.id.action_order_by_name);
        // Marks date order as the current choice when the menu is built.
        highlightMenuItem(orderByDateItem);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Not iconified, so the search field is shown expanded rather than as an icon. Text
        // changes arrive in onQueryTextChange.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);

        searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
        searchEditFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastVisibility = -1;
            @Override
            public void onGlobalLayout(){
                int currentVisibility = searchEditFrame.getVisibility();
                if(currentVisibility != lastVisibility){
                    lastVisibility = currentVisibility;
                }
            }
        });
    }

    /**
     * Returning false leaves the submit to the SearchView's default handling, which uses the
     * searchable info set in onCreateOptionsMenu.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.d("asd");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filter.filter runs asynchronously and then swaps in the matching list. The null check
        // covers text arriving before setupGrid has built an adapter.
        if(gridAdapter != null){
            gridAdapter.getFilter().filter(newText);
        }
        // True tells the SearchView that the change was handled.
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each order item sorts both lists, shows the activity's bars and consumes the event by
        // returning true. Any other item goes to the superclass.
        boolean result = false;
        switch (item.getItemId()){
            case R.id.action_order_by_date:{
                sortByDate();
                ((MainActivity) getActivity()).onScrollShow();
                result = true;
                break;
            }
            case R.id.action_order_by_score:{
                sortByScore();
                ((MainActivity) getActivity()).onScrollShow();
                result = true;
                break;
            }
            case R.id.action_order_by_name:{
                sortByName();
                ((MainActivity) getActivity()).onScrollShow();
                result = true;
                break;
            }
            default:{
                result = super.onOptionsItemSelected(item);
                break;
            }
        }
        return result;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields through the injector's reset, because the view hierarchy
        // is gone while the fragment itself may live on.
        ButterKnife.reset(this);
    }

    /**
     * Does nothing if this tab is already selected. Otherwise it broadcasts the left-menu index
     * for this section and updates the flag. It then marks and colours the tabs, the selected one
     * in colorPrimary and the other white, and rebuilds the grid around the coming-soon list.
     */
    public void switchToMoviesComingSoon() {
        if(!fragmentMoviesTabbarComingSoonTV.isSelected()){
            Intent broadcastIntent = new Intent(Constants.CHANGE_LEFT_MENU_INTENT_ACTION);
            broadcastIntent.putExtra("index", Enums.LeftMenuButtons.ComingSoon.getValue());
            getActivity().sendBroadcast(broadcastIntent);

            showMoviesOnVision = false;
            fragmentMoviesTabbarOnVisionTV.setSelected(false);
            fragmentMoviesTabbarComingSoonTV.setSelected(true);
            fragmentMoviesTabbarComingSoonTV.setTextColor(getResources().getColor(R.color.colorPrimary));
            fragmentMoviesTabbarOnVisionTV.setTextColor(getResources().getColor(R.color.white));
            setupGrid();
        }
    }

    /**
     * Mirror of switchToMoviesComingSoon for the now-playing list. The order of steps matters,
     * since setupGrid reads the showMoviesOnVision value set just before it.
     */
    public void switchToMoviesOnVision() {
        if(!fragmentMoviesTabbarOnVisionTV.isSelected()){
            Intent broadcastIntent = new Intent(Constants.CHANGE_LEFT_MENU_INTENT_ACTION);
            broadcastIntent.putExtra("index", Enums.LeftMenuButtons.OnVision.getValue());
            getActivity().sendBroadcast(broadcastIntent);

            showMoviesOnVision = true;
            fragmentMoviesTabbarOnVisionTV.setSelected(true);
            fragmentMoviesTabbarComingSoonTV.setSelected(false);
            fragmentMoviesTabbarOnVisionTV.setTextColor(getResources().getColor(R.color.colorPrimary));
            fragmentMoviesTabbarComingSoonTV.setTextColor(getResources().getColor(R.color.white));
            setupGrid();
        }
    }

    /**
     * Builds a fresh layout manager, decoration and adapter for the active list on each tab
     * switch. Collapsing the search item first closes the search view, and the new adapter starts
     * unfiltered.
     */
    private void setupGrid() {
        if(searchItem != null){
            searchItem.collapseActionView();
        }

        // getDimension returns pixels as a float, and the cast drops the fraction, so for example
        // 12.5 becomes 12.
        int padding = (int) getResources().getDimension(R.dimen.dp5);
        fragmentMoviesRV.setPadding(padding,padding,padding,padding);

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        fragmentMoviesRV.setLayoutManager(layoutManager);

        // Removes the decoration added by the previous call before adding a new one, so spacing
        // does not pile up across tab switches.
        fragmentMoviesRV.removeItemDecoration(itemDecoration);
        int space = (int) getResources().getDimension(R.dimen.dp5);
        itemDecoration = new GridSpacingItemDecoration(space, space, space, space);
        fragmentMoviesRV.addItemDecoration(itemDecoration);

        // The adapter wraps the fragment's own list, not a copy, so the sort methods' changes
        // appear after notifyDataSetChanged.
        if(showMoviesOnVision){

            gridAdapter = new MoviesGridAdapter(nowPlayingMovies);
        }else{
            gridAdapter = new MoviesGridAdapter(comingSoonMovies);

        }

        // The position is an index into the adapter's filtered list. The id is therefore read from
        // getFilteredItems, which matches the cell that was tapped during a search.
        gridAdapter.setAdapterOnClickListener(new MoviesGridAdapter.AdapterOnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
                intent.putExtra(MovieDetailActivity.MOVIE_ID,gridAdapter.getFilteredItems().get(position).getId());
                startActivity(intent);
            }
        });

        fragmentMoviesRV.setAdapter(gridAdapter);
    }

    /**
     * Sorts both lists so the order still holds after a tab switch, then refreshes the grid and
     * highlights the chosen menu item. With no search text applied, the adapter's filtered list is
     * the same object as its items, so the refresh shows the new order.
     */
    private void sortByName(){
        Collections.sort(nowPlayingMovies, new BaseMovieModel.CustomMovieTitleComparator());
        Collections.sort(comingSoonMovies, new BaseMovieModel.CustomMovieTitleComparator());
        gridAdapter.notifyDataSetChanged();
        highlightMenuItem(orderByNameItem);
    }

    /**
     * Same steps as sortByName, using BaseMovieModel.CustomMovieDateImdbComparator. This is also
     * the order the menu marks when it is first built.
     */
    private void sortByDate(){
        Collections.sort(nowPlayingMovies, new BaseMovieModel.CustomMovieDateImdbComparator());
        Collections.sort(comingSoonMovies, new BaseMovieModel.CustomMovieDateImdbComparator());

        gridAdapter.notifyDataSetChanged();
        highlightMenuItem(orderByDateItem);
    }

    /**
     * Same steps as sortByName, using BaseMovieModel.CustomMovieImdbDateComparator.
     */
    private void sortByScore(){
        Collections.sort(nowPlayingMovies, new BaseMovieModel.CustomMovieImdbDateComparator());
        Collections.sort(comingSoonMovies, new BaseMovieModel.CustomMovieImdbDateComparator());
        gridAdapter.notifyDataSetChanged();
        highlightMenuItem(orderByScoreItem);
    }

    /**
     * Paints all three order titles black, then paints the given item in colorPrimary, so only
     * that item stands out. Each title is rewrapped with a span over its full length. It needs all
     * three items from onCreateOptionsMenu, so it must not run before the menu exists.
     */
    private void highlightMenuItem(MenuItem item){
        SpannableString ss = new SpannableString(orderByDateItem.getTitle());
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss.length(), 0);
        orderByDateItem.setTitle(ss);

        ss = new SpannableString(orderByNameItem.getTitle());
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss.length(), 0);
        orderByNameItem.setTitle(ss);

        ss = new SpannableString(orderByScoreItem.getTitle());
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss.length(), 0);
        orderByScoreItem.setTitle(ss);

        ss = new SpannableString(item.getTitle());
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, ss.length(), 0);
        item.setTitle(ss);
    }
}
