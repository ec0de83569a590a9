/*
 * Screen for picking a city, then a movie, then a date, and listing that movie's show times in the
 * chosen city, optionally opened for one fixed movie. The saved city preference or the city dialog
 * starts the chain: loadMovieList fetches the movie ids for the city, showMovieDialog turns them
 * into a sorted picker, and loadShowTimes fetches the summary that setupDateTabs and
 * displayShowTimes render. The firstLoad flag is shared by these steps: it is set whenever a city
 * or movie is picked, causes the next show-times reply to rebuild the date tabs, and is cleared
 * afterwards, so later tab taps only reload the list. A search box in the options menu filters the
 * current list as the user types.
 */
package com.mitetor.cine35mm.Views.Sessions;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.Connection.Request.ShowTime.GetMovieListWithCityIdRequestModel;
import com.mitetor.cine35mm.Connection.Request.ShowTime.GetShowTimesSummaryRequestModel;
import com.mitetor.cine35mm.Connection.Response.ShowTimes.MovieListWithCity.GetMovieListWithCityIdResponse;
import com.mitetor.cine35mm.Connection.Response.ShowTimes.ShowTimesSummary.GetShowTimesSummaryResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.ShowTimeService;
import com.mitetor.cine35mm.Model.City.CityModel;
import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;
import com.mitetor.cine35mm.Model.Movie.DetailedMovieModel;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeDateModel;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeMovieInfoModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.SplashActivity;
import com.mitetor.cine35mm.Utils.HidingScrollListener;
import com.mitetor.cine35mm.Utils.Log;
import com.mitetor.cine35mm.Utils.PreferencesManager;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.BaseActivity;
import com.mitetor.cine35mm.Views.Main.MainActivity;
import com.mitetor.cine35mm.Views.Sessions.Adapters.SessionDetailShowTimesAdapter;
import com.mitetor.cine35mm.Views.Theaters.TheaterDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionsFragment extends Fragment implements SearchView.OnQueryTextListener {

    /**
     * Argument key under which newInstance stores the fixed movie that onCreate reads back.
     */
    private static final String SELECTEDMOVIE = "SessionsFragment_SELECTEDMOVIE";

    @InjectView(R.id.fragmentSessionsCityNameTV)
    RegularFontTextView fragmentSessionsCityNameTV;
    @InjectView(R.id.fragmentSessionsMovieNameTV)
    RegularFontTextView fragmentSessionsMovieNameTV;
    @InjectView(R.id.fragmentSessionsRV)
    RecyclerView fragmentSessionsRV;
    @InjectView(R.id.fragmentSessionsDatesTL)
    TabLayout fragmentSessionsDatesTL;

    private RecyclerView.LayoutManager layoutManager;

    /**
     * Index last picked in the movie dialog, passed back to it as the preselected row; -1
     * preselects nothing and is restored whenever the city changes.
     */
    private int selectedMovieIndex = -1;
    /**
     * Index last picked in the city dialog, used the same way; it indexes cityList, not the full
     * city list.
     */
    private int selectedCityIndex = -1;

    private CityModel selectedCity;
    private BaseMovieModel selectedMovie;
    /**
     * Built once, on the first call to showCityDialog, together with cityList, and reused by every
     * later city dialog.
     */
    private String[] cityTitles;
    private CharSequence[] movieTitles;
    private MaterialDialog cityDialog;
    private MaterialDialog movieDialog;

    private ArrayList<CityModel> cityList;
    /**
     * Last movie-id reply for the selected city; showMovieDialog does nothing while it is null.
     */
    private GetMovieListWithCityIdResponse movieListResponse;
    /**
     * The fixed movie from the arguments; when set, the movie field is disabled and the city list
     * is restricted to cities showing it.
     */
    private DetailedMovieModel initialMovie;
    private SessionDetailShowTimesAdapter showTimesAdapter;
    private ArrayList<ShowTimeDateModel> showTimeDates;
    private String selectedDate;
    /**
     * True means the next show-times reply sets up the date tabs; it is cleared only after a reply
     * that has dates has been handled.
     */
    private boolean firstLoad = true;
    private MenuItem optionsMenuItem, searchMenuItem;
    private View searchEditFrame;

    /**
     * Opens the screen fixed on one movie, which travels as a Serializable argument so it survives
     * fragment re-creation.
     */
    public static SessionsFragment newInstance(DetailedMovieModel selectedMovie) {
        SessionsFragment fragment = new SessionsFragment();
        Bundle args = new Bundle();
        args.putSerializable(SELECTEDMOVIE, selectedMovie);
        fragment.setArguments(args);
        return fragment;
    }

    public static SessionsFragment newInstance() {
        return new SessionsFragment();
    }

    public SessionsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Arguments are absent when the no-argument newInstance was used, which leaves
        // initialMovie null and the movie picker enabled.
        Bundle args = getArguments();
        if (args != null && args.getSerializable(SELECTEDMOVIE) != null)
            initialMovie = (DetailedMovieModel) args.getSerializable(SELECTEDMOVIE);

        firstLoad = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sessions, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        /*
        Eğer bir tane film ile çağırıldıysa
         */
        if (initialMovie != null) {
            fragmentSessionsMovieNameTV.setEnabled(false);
            selectedMovie = initialMovie;
            fragmentSessionsMovieNameTV.setText(selectedMovie.getTitle());
        }

        // Changing city clears a freely chosen movie and restores the placeholder text, because
        // the new city loads its own movie list; a fixed movie is kept.
        fragmentSessionsCityNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (initialMovie == null) {
                    selectedMovie = null;
                    fragmentSessionsMovieNameTV.setText(getString(R.string.movie));
                }
                showCityDialog();
            }
        });

        fragmentSessionsMovieNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMovieDialog();
            }
        });

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        fragmentSessionsRV.setLayoutManager(layoutManager);

        // Empty adapter, so the search filter in onQueryTextChange has an adapter before the first
        // reply; it is not attached to the list.
        showTimesAdapter = new SessionDetailShowTimesAdapter(new ArrayList<ShowTimeMovieInfoModel>());

        // Forwards scroll hiding and showing to the host activity, which must be a BaseActivity
        // for the cast to work.
        fragmentSessionsRV.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                if (getActivity() != null)
                    ((BaseActivity) getActivity()).onScrollHide();
            }

            @Override
            public void onShow() {
                ((BaseActivity) getActivity()).onScrollShow();
            }
        });

        // The saved city is matched against the home data by title, ignoring case; an empty
        // preference or a title that no longer matches shows the city dialog instead.
        String savedCity = PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SETTINGS_CITY);
        if (!TextUtils.isEmpty(savedCity)) {
            for (CityModel city : AppController.getInstance().getHomeDataModel().getCities()) {
                if (city.getTitle().equalsIgnoreCase(savedCity)){
                    selectedCity = city;
                    fragmentSessionsCityNameTV.setText(selectedCity.getTitle());
                    break;
                }
            }
            if(selectedCity == null)
                showCityDialog();
            else {
                // Without a fixed movie the user still has to pick one, so the movie list is
                // loaded; with one, the show times can be requested at once.
                if (initialMovie == null)
                    loadMovieList();
                else {
                    selectedMovie = initialMovie;
                    loadShowTimes();
                }
            }
        } else {
            showCityDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the analytics screen view each time the fragment resumes, not only when it is
        // first created.
        AppController.getInstance().sendGAScreenViewWithCountry("showtimes");

        // Sets the title only under MainActivity, as other hosts may not have that toolbar.
        if(getActivity() != null && getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).setToolbarTitle(getActivity().getString(R.string.sessions));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Reuses the theaters menu, whose search item hosts the SearchView.
        inflater.inflate(R.menu.menu_fragment_theaters, menu);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

        // Not iconified by default, so the search field shows expanded rather than as an icon
        // only.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);

        searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
        // Keeps the last seen visibility of the search edit frame and updates it only when it
        // changes; it starts at -1 so the first layout always counts as a change.
        searchEditFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int lastVisibility = -1;

            @Override
            public void onGlobalLayout() {
                int currentVisibility = searchEditFrame.getVisibility();
                if (currentVisibility != lastVisibility) {

                    lastVisibility = currentVisibility;
                }
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        Log.d("asd");
        // Returning false leaves submission to the SearchView's default handling; filtering
        // happens on each text change instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters whichever adapter is current, so the query applies to the list being shown;
        // returning true marks the change as handled.
        if(showTimesAdapter != null)
            showTimesAdapter.getFilter().filter(newText);

        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting nulls the injected views, which the null checks in the dialog callbacks, the
        // show times callback and setupDateTabs rely on.
        ButterKnife.reset(this);
    }

    private void showCityDialog() {
        // The city list is computed only once per fragment instance, since the fixed movie and the
        // home data it depends on do not change here.
        if (cityTitles == null) {
            // Load city driven by movie list
            if (initialMovie == null)
                cityList = AppController.getInstance().getHomeDataModel().getCities();
            else {
                // Keeps, in home-data order, the cities whose id matches one of the movie's
                // available city ids after trimming and ignoring case; for example ids " 6" and
                // "34" keep the cities with ids "6" and "34". The inner break stops a city from
                // being added twice when its id is listed twice.
                cityList = new ArrayList<>();
                for (CityModel city : AppController.getInstance().getHomeDataModel().getCities()) {
                    for (String cityId : initialMovie.getAvailableCityList()) {
                        if (cityId.trim().equalsIgnoreCase(city.getId().trim())) {
                            cityList.add(city);
                            break;
                        }
                    }
                }
            }

            // Titles are kept in the same order as cityList, so the dialog's index points straight
            // into cityList.
            cityTitles = new String[cityList.size()];
            int index = 0;
            for (CityModel city : cityList) {
                cityTitles[index] = city.getTitle();
                index++;
            }
        }

        cityDialog = new MaterialDialog.Builder(getActivity())
                .items(cityTitles)
                .itemsCallbackSingleChoice(selectedCityIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
                        // The callback sets nothing when which is -1 (no row chosen), and skips
                        // the work when the view is gone.
                        if (which != -1) {
                            if(fragmentSessionsCityNameTV != null) {
                                // A new city needs new date tabs, so the next show-times reply
                                // must rebuild them.
                                firstLoad = true;
                                selectedCity = cityList.get(which);
                                selectedCityIndex = which; // SET INDEX
                                fragmentSessionsCityNameTV.setText(selectedCity.getTitle());

                                if (initialMovie == null) {
                                    selectedMovie = null;
                                    selectedMovieIndex = -1;
                                    loadMovieList();
                                } else {
                                    selectedMovie = initialMovie;
                                    loadShowTimes();
                                }
                            }
                        }
                        return true;
                    }
                })
                .positiveText(getString(R.string.select))
                .cancelable(false)
                .build();

        cityDialog.show();

    }

    /**
     * Shows a progress dialog that stays up on success until showMovieDialog dismisses it; the
     * error paths dismiss it here.
     */
    private void loadMovieList() {
        ProgressDialogManager.getInstance().showProgressDialog(getActivity());

        GetMovieListWithCityIdRequestModel requestModel = new GetMovieListWithCityIdRequestModel();
        // Requires selectedCity to be set; every caller runs after a city has been chosen or
        // restored.
        requestModel.setCityId(selectedCity.getId());
        RestAdapterWrapper.getRestAdapter().create(ShowTimeService.class).GetMovieListWithCityId(requestModel).enqueue(new Callback<GetMovieListWithCityIdResponse>() {
            @Override
            public void onResponse(Call<GetMovieListWithCityIdResponse> call, Response<GetMovieListWithCityIdResponse> response) {
                if (response.body().isSuccess()) {
                    movieListResponse = response.body();
                    showMovieDialog();
                } else {
                    ProgressDialogManager.getInstance().dismissProgressDialog();
                    // The user may have left the fragment meanwhile; it then has no activity.
                    if (getActivity() != null)
                        SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), response.body().getResultMessage());
                }
            }

            @Override
            public void onFailure(Call<GetMovieListWithCityIdResponse> call, Throwable t) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                if (getActivity() != null)
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }

    private void showMovieDialog() {
        if (movieListResponse != null) {
            // Builds the movie list from the reply's ids, silently skipping any id that
            // Utils.findMovie cannot resolve, and sorts it by title ignoring case, so the dialog
            // rows are alphabetical.
            final ArrayList<BaseMovieModel> movies = new ArrayList<>();
            for (String movieId : movieListResponse.getData().getMovieIdList()) {
                BaseMovieModel foundMovie = Utils.findMovie(movieId);
                if (foundMovie != null)
                    movies.add(foundMovie);
            }
            Collections.sort(movies, new Comparator<BaseMovieModel>() {
                @Override
                public int compare(BaseMovieModel baseMovieModel, BaseMovieModel otherMovieModel) {
                    return baseMovieModel.getTitle().compareToIgnoreCase(otherMovieModel.getTitle());
                }
            });

            // Titles follow the sorted list, so the dialog index maps directly onto movies, which
            // the callback captures as final.
            movieTitles = new CharSequence[movies.size()];
            int index = 0;
            for (BaseMovieModel movie : movies) {
                movieTitles[index] = movie.getTitle();
                index++;
            }

            // The dialog is built only while the fragment still has an activity, since the reply
            // can arrive after the user has left.
            if(!isDetached() && getActivity() != null) {
                movieDialog = new MaterialDialog.Builder(getActivity())
                        .items(movieTitles)
                        .itemsCallbackSingleChoice(selectedMovieIndex, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
                                if (which != -1) {
                                    if (fragmentSessionsMovieNameTV != null) {
                                        // A new movie needs its own dates, so the next reply must
                                        // rebuild the tabs.
                                        firstLoad = true;
                                        selectedMovie = movies.get(which);
                                        selectedMovieIndex = which; // SET INDEX
                                        fragmentSessionsMovieNameTV.setText(selectedMovie.getTitle());
                                        loadShowTimes();
                                    }
                                }
                                return true;
                            }
                        })
                        .positiveText(getString(R.string.select))
                        .cancelable(false)
                        .build();

                // Closes the progress dialog opened by loadMovieList just before the picker
                // appears.
                ProgressDialogManager.getInstance().dismissProgressDialog();
                movieDialog.show();
            }
        }
    }

    /**
     * Requires both selectedMovie and selectedCity. On first load no date is sent unless one was
     * picked earlier; otherwise only the first ten characters of the chosen tab's date are sent.
     */
    private void loadShowTimes() {
        ProgressDialogManager.getInstance().showProgressDialog(getActivity());

        GetShowTimesSummaryRequestModel requestModel = new GetShowTimesSummaryRequestModel();
        requestModel.setMovieId(selectedMovie.getId());
        requestModel.setCityId(selectedCity.getId());
        if (selectedDate != null)
            requestModel.setDate(selectedDate.substring(0, 10));
        requestModel.setFirstLoad(firstLoad);

        RestAdapterWrapper.getRestAdapter().create(ShowTimeService.class).GetShowTimesSummary(requestModel).enqueue(new Callback<GetShowTimesSummaryResponse>() {
            @Override
            public void onResponse(Call<GetShowTimesSummaryResponse> call, Response<GetShowTimesSummaryResponse> response) {
                // The user may have left the screen while loading: its views are gone and the
                // reply is dropped.
                if (fragmentSessionsDatesTL == null) {
                    ProgressDialogManager.getInstance().dismissProgressDialog();
                    return;
                }
                if (response.body().isSuccess()) {
                    AppController.getInstance().sendGAScreenView(response.body().getData().getWebUrl());
                    // A first load with no dates only shows the server message: no tabs or list
                    // are set up and firstLoad stays true, so the next request still asks for a
                    // first load.
                    if (firstLoad && (response.body().getData().getDates() == null ||response.body().getData().getDates().size() == 0)) {
                        SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), response.body().getResultMessage());
                    } else {
                        // On first load the tabs are rebuilt and the server's current date index
                        // is selected, or the first tab when that index is -1. Because firstLoad
                        // is still true at that point, the tab listener ignores this selection and
                        // no second request is made.
                        if (firstLoad) {
                            showTimeDates = response.body().getData().getDates();
                            setupDateTabs();
                            if (response.body().getData().getCurrentDateIndex() != -1) {
                                fragmentSessionsDatesTL.getTabAt(response.body().getData().getCurrentDateIndex()).select();
                            } else {
                                fragmentSessionsDatesTL.getTabAt(0).select();
                            }
                        }
                        // From here on, tab taps reload the show times for the tapped date without
                        // rebuilding the tabs.
                        firstLoad = false;
                        displayShowTimes(response.body());
                    }
                } else {
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), response.body().getResultMessage());
                }
                ProgressDialogManager.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<GetShowTimesSummaryResponse> call, Throwable t) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                if (getActivity() != null)
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }

    private void displayShowTimes(GetShowTimesSummaryResponse showTimesModel) {
        // A fresh adapter replaces the old one on every reply, so any search text typed earlier no
        // longer filters the new list until the query changes.
        showTimesAdapter = new SessionDetailShowTimesAdapter(showTimesModel.getData().getShowtimes());
        showTimesAdapter.setAdapterOnClickListener(new SessionDetailShowTimesAdapter.AdapterOnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), TheaterDetailActivity.class);
                // Reads the filtered items, since the clicked position counts rows of the filtered
                // list when a search is active.
                intent.putExtra(TheaterDetailActivity.SELECTED_PLACE_MODEL_ID, showTimesAdapter.getFilteredItems().get(position).getPlace().getId());
                intent.putExtra(TheaterDetailActivity.SELECTED_MOVIE, selectedMovie);
                // selectedDate is set only by a tab tap after the first load, so it is null until
                // the user taps a date.
                intent.putExtra(TheaterDetailActivity.SELECTED_DATE, selectedDate);
                startActivity(intent);
            }
        });
        fragmentSessionsRV.setAdapter(showTimesAdapter);
    }

    private void setupDateTabs() {
        // The tab layout is null only after the view has been destroyed and the injected fields
        // reset; the app then restarts from the splash screen in a fresh task. (loadShowTimes
        // drops a reply that arrives after the view is gone, so it does not get here then.)
        if(fragmentSessionsDatesTL == null) {
            Intent intent = new Intent(AppController.getInstance(), SplashActivity.class);
            // creating tasks
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        else {
            // The tabs are cleared before adding so a new city or movie does not append to the old
            // dates; they are added unselected so the caller picks the tab.
            fragmentSessionsDatesTL.removeAllTabs();
            for (ShowTimeDateModel date : showTimeDates) {
                // Each tab shows the date of the matching showTimeDates entry, reformatted by
                // Utils, so a tab's position also indexes showTimeDates.
                fragmentSessionsDatesTL.addTab(fragmentSessionsDatesTL.newTab().setText(Utils.getEEEddMMMDateFromWinZDate(date.getDate())), false);
            }

            fragmentSessionsDatesTL.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Ignored while firstLoad is true, which covers the selection made in
                    // loadShowTimes. Afterwards, for example, tapping tab 2 stores the date of
                    // entry 2 and requests that day's show times.
                    if (!firstLoad) {
                        selectedDate = showTimeDates.get(tab.getPosition()).getDate();
                        loadShowTimes();
                    }
                }

                // Neither unselect nor reselect changes anything, so tapping the current tab again
                // does not reload.
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }
}
