/*
 * Shows one theater's showtimes for a chosen date, optionally limited to one movie. onCreate reads
 * the place id, movie and date from intent extras and calls loadShowTimes, which sends an
 * asynchronous request. Its callback stores the returned place and fills the list with a new
 * adapter whose click listeners open phone, maps, web pages, ticket pages or movie details. The
 * first response that contains movies also builds the date tabs. After that, each tab selection
 * stores the tab's date and calls loadShowTimes again. The firstLoad flag is shared by the request
 * builder, the callback and the tab listener, and decides which of these steps run.
 */
package com.mitetor.cine35mm.Views.Theaters;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Connection.Request.ShowTime.GetShowTimesDetailedRequestModel;
import com.mitetor.cine35mm.Connection.Response.ShowTimes.ShowTimesDetailed.GetShowTimesDetailedResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.ShowTimeService;
import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;
import com.mitetor.cine35mm.Model.ShowTimes.PlaceModel;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeDateModel;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeHourModel;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeMovieModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.BaseActivity;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;
import com.mitetor.cine35mm.Views.Theaters.Adapters.TheaterDetailShowTimesAdapter;
import com.mitetor.cine35mm.Views.Webview.WebviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TheaterDetailActivity extends BaseActivity {

    /**
     * Keys for the intent extras. The place id is read as a string, the movie as a Serializable
     * BaseMovieModel, and the date as a string of which only the first ten characters are sent.
     */
    public static final String SELECTED_PLACE_MODEL_ID = "TheaterDetailActivity_SELECTED_PLACE_MODEL";
    public static final String SELECTED_MOVIE = "TheaterDetailActivity_SELECTED_MOVIE";
    public static final String SELECTED_DATE = "TheaterDetailActivity_SELECTED_DATE";

    @InjectView(R.id.activityTheaterDetailRV) RecyclerView activityTheaterDetailRV;
    @InjectView(R.id.activityTheaterDetailDatesTL) TabLayout activityTheaterDetailDatesTL;

    private PlaceModel place;
    private TheaterDetailShowTimesAdapter showTimesAdapter;
    private String placeId;
    private BaseMovieModel selectedMovie;
    private String selectedDate;
    /**
     * Stays true until a response arrives with a non-empty movie list. Until then the request
     * sends an empty city id, the callback builds the date tabs, and tab selections do not reload.
     */
    private boolean firstLoad = true;
    /**
     * Dates from the first response that had movies, in the same order as the tabs, so a tab
     * position indexes straight into this list.
     */
    private ArrayList<ShowTimeDateModel> showTimeDates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theater_detail);
        ButterKnife.inject(this);

        setupToolbar();

        placeId = getIntent().getStringExtra(SELECTED_PLACE_MODEL_ID);
        // Movie and date are optional. When absent they stay null, so the request sends an empty
        // movie id and no date.
        if (getIntent().hasExtra(SELECTED_MOVIE))
            selectedMovie = (BaseMovieModel) getIntent().getSerializableExtra(SELECTED_MOVIE);
        if (getIntent().hasExtra(SELECTED_DATE))
            selectedDate = getIntent().getStringExtra(SELECTED_DATE);

        activityTheaterDetailRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off for the list.
        activityTheaterDetailRV.setNestedScrollingEnabled(false);

        loadShowTimes();
    }

    private void setupToolbar() {
        // toolbar and originalToolbarHeight are not declared in this class, so they come from
        // BaseActivity.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The height is read in a posted Runnable because a view reports a height of 0 until it
        // has been laid out.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                originalToolbarHeight = toolbar.getHeight();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_theater_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow in the action bar closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Save UI state changes to the savedInstanceState.
        outState.putString("selectedPlaceId", placeId);
        // Only a non-null movie and a non-empty date are saved. When restoring, a missing key
        // reads back as null.
        if (selectedMovie != null)outState.putSerializable("selectedMovie", selectedMovie);
        if (!TextUtils.isEmpty(selectedDate))outState.putString("selectedDate", selectedDate);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Rather than restoring views in place, this starts a fresh instance with the saved values
        // as extras and finishes this one. Calling overridePendingTransition(0, 0) after finish
        // suppresses the switch animation. The new instance starts with firstLoad true, so it
        // fetches again and rebuilds the tabs.
        Intent intent = new Intent(TheaterDetailActivity.this, TheaterDetailActivity.class);

        placeId = savedInstanceState.getString("selectedPlaceId");
        selectedMovie = (BaseMovieModel) savedInstanceState.getSerializable("selectedMovie");
        selectedDate = savedInstanceState.getString("selectedDate");
        if (!TextUtils.isEmpty(selectedDate))intent.putExtra(SELECTED_DATE, selectedDate);
        if (selectedMovie != null)intent.putExtra(SELECTED_MOVIE, selectedMovie);
        intent.putExtra(SELECTED_PLACE_MODEL_ID, placeId);

        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    private void loadShowTimes() {
        // The dialog shown here is dismissed at the end of onResponse and in onFailure.
        ProgressDialogManager.getInstance().showProgressDialog(TheaterDetailActivity.this);

        GetShowTimesDetailedRequestModel requestModel = new GetShowTimesDetailedRequestModel(placeId);
        // On the first load there is no place yet, so the city id is empty. Later requests take
        // the city id from the place stored by an earlier response.
        if (firstLoad)requestModel.setCityId("");
        else requestModel.setCityId(place.getCityId());
        if (selectedMovie != null) requestModel.setMovieId(selectedMovie.getId());
        else requestModel.setMovieId("");
        requestModel.setFirstLoad(firstLoad);
        // Only the first ten characters of the date are sent, so selectedDate must be at least ten
        // characters long.
        if (selectedDate != null)
            requestModel.setDate(selectedDate.substring(0, 10));

        // The call is enqueued, not executed, so this method returns at once. The result arrives
        // later in onResponse or onFailure.
        RestAdapterWrapper.getRestAdapter().create(ShowTimeService.class).
                GetShowTimesDetailed(requestModel).enqueue(new Callback<GetShowTimesDetailedResponse>() {
            @Override
            public void onResponse(Call<GetShowTimesDetailedResponse> call, Response<GetShowTimesDetailedResponse> response) {
                GetShowTimesDetailedResponse resp = response.body();
                if (resp.isSuccess()) {
                    // The server's place replaces the local id when present. Later requests and
                    // all click handlers then read place.
                    if (resp.getData().getPlace() != null) {
                        place = resp.getData().getPlace();
                        placeId = place.getId();
                    }

                    // Reports a screen view using the web URL returned for this place.
                    AppController.getInstance().sendGAScreenView(resp.getData().getWebUrl());

                    // A null or empty movie list shows a snackbar and leaves the current adapter
                    // and tabs unchanged. firstLoad also stays true, so a later response can still
                    // build the tabs.
                    if (resp.getData().getShowtimeMovies() == null || resp.getData().getShowtimeMovies().size() == 0)
                        SnackbarManager.showSnackbar(findViewById(android.R.id.content), getString(R.string.no_eventdate_available_for_selected_place));
                    else {

                        // Tabs are built once. firstLoad is cleared before the tab is selected, so
                        // selecting a tab other than the one already selected fires onTabSelected,
                        // which stores that tab's date and issues a second request.
                        if (firstLoad) {
                            firstLoad = false;
                            showTimeDates = resp.getData().getDates();
                            setupDateTabs();
                            // The server's current-date index is used directly as a tab position
                            // and must fall within the dates list.
                            activityTheaterDetailDatesTL.getTabAt(resp.getData().getCurrentDateIndex()).select();
                        }
                        // Every successful response with movies replaces the adapter, so the
                        // listeners below are attached again each time.
                        showTimesAdapter = new TheaterDetailShowTimesAdapter(resp.getData().getShowtimeMovies(), place);
                        activityTheaterDetailRV.setAdapter(showTimesAdapter);
                        showTimesAdapter.setAdapterHeaderOnClickListener(new TheaterDetailShowTimesAdapter.AdapterHeaderOnClickListener() {
                            @Override
                            public void onPhoneClick() {
                                AppController.getInstance().sendGAEvent("Theater Detail Actions", "Theater Detail Phone Action");
                                try {
                                    Intent phoneIntent = new Intent(Intent.ACTION_VIEW);
                                    // A tel: URI with ACTION_VIEW hands the number to a dialer.
                                    // Any exception, such as no app being able to handle the
                                    // intent, becomes a toast instead of a crash.
                                    phoneIntent.setData(Uri.parse("tel:" + place.getPhone()));
                                    startActivity(phoneIntent);
                                } catch (Exception ex) {
                                    Toast.makeText(TheaterDetailActivity.this, getString(R.string.unexpected_error_occured), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onLocationClick() {
                                AppController.getInstance().sendGAEvent("Theater Detail Actions", "Theater Detail Location Action");
                                try {
                                    // The maps URL puts the place's latitude and longitude,
                                    // separated by a comma, into the daddr parameter as the
                                    // destination.
                                    Intent locationIntent = new Intent(android.content.Intent.ACTION_VIEW,
                                            Uri.parse("http://maps.google.com/maps?daddr=" + place.getLatitude() + "," + place.getLongtitude()));
                                    startActivity(locationIntent);
                                } catch (Exception ex) {
                                    Toast.makeText(TheaterDetailActivity.this, getString(R.string.unexpected_error_occured), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onWebClick() {
                                AppController.getInstance().sendGAEvent("Theater Detail Actions", "Theater Detail Web Action");
                                // The web, Facebook, Twitter and Foursquare handlers all open
                                // WebviewActivity with the "WebviewActivity_url" extra. The last
                                // three build the URL by prefixing the place's user name or venue
                                // id, and none of the four catch exceptions.
                                Intent i = new Intent(TheaterDetailActivity.this, WebviewActivity.class);
                                i.putExtra("WebviewActivity_url", place.getWebSite());
                                startActivity(i);
                            }

                            @Override
                            public void onFacebookClick() {
                                AppController.getInstance().sendGAEvent("Theater Detail Actions", "Theater Detail Facebook Action");
                                Intent i = new Intent(TheaterDetailActivity.this, WebviewActivity.class);
                                i.putExtra("WebviewActivity_url", "http://www.facebook.com/" + place.getFacebookUserName());
                                startActivity(i);
                            }

                            @Override
                            public void onTwitterClick() {
                                AppController.getInstance().sendGAEvent("Theater Detail Actions", "Theater Detail Twitter Action");
                                Intent i = new Intent(TheaterDetailActivity.this, WebviewActivity.class);
                                i.putExtra("WebviewActivity_url", "http://www.twitter.com/" + place.getTwitterUserName());
                                startActivity(i);
                            }

                            @Override
                            public void onFoursquareClick() {
                                AppController.getInstance().sendGAEvent("Theater Detail Actions", "Theater Detail Foursquare Action");
                                Intent i = new Intent(TheaterDetailActivity.this, WebviewActivity.class);
                                i.putExtra("WebviewActivity_url", "https://foursquare.com/venue/" + place.getFoursquareVenueId());
                                startActivity(i);
                            }
                        });
                        showTimesAdapter.setAdapterOnClickListener(new TheaterDetailShowTimesAdapter.AdapterOnClickListener() {

                            @Override
                            public void onBuyTicketClick(ShowTimeMovieModel movie, ShowTimeHourModel hourModel) {
                                // The properties are collected before the checks so that both the
                                // failure and the success events carry them. "Date" is null when
                                // no date has been chosen yet.
                                Map<String, String> eventProperties = new HashMap<String, String>();
                                eventProperties.put("MovieTitle", movie.getTitle());
                                eventProperties.put("IntegrationUrl", hourModel.getTicketIntegrationUrl());
                                eventProperties.put("ShowTime", hourModel.getHour());
                                eventProperties.put("PlaceTitle", place.getTitle());
                                eventProperties.put("Date", selectedDate);
                                // A missing ticket URL is checked first, then a showtime that has
                                // already passed. Only a showtime that passes both checks opens
                                // the ticket page.
                                if (TextUtils.isEmpty(hourModel.getTicketIntegrationUrl())) {
                                    Toast.makeText(AppController.getInstance(), AppController.getInstance().getString(R.string.no_online_ticket_available), Toast.LENGTH_SHORT).show();
                                    AppController.getInstance().sendGAEvent("Ticket Actions", "Buy Ticket Failed Action", eventProperties);
                                } else {
                                    if (hourModel.isPassed()) {
                                        Toast.makeText(AppController.getInstance(), AppController.getInstance().getString(R.string.ticket_time_missed), Toast.LENGTH_SHORT).show();
                                        AppController.getInstance().sendGAEvent("Ticket Actions", "Buy Ticket Failed Action", eventProperties);
                                    } else {
                                        AppController.getInstance().sendGAEvent("Ticket Actions", "Buy Ticket Success Action", eventProperties);
                                        // The intent is built with the application context but
                                        // started from this activity.
                                        Intent i = new Intent(AppController.getInstance(), WebviewActivity.class);
                                        i.putExtra("WebviewActivity_url", hourModel.getTicketIntegrationUrl());
                                        startActivity(i);
                                    }
                                }
                            }

                            @Override
                            public void onMovieClicked(String movieId) {
                                AppController.getInstance().sendGAEvent("Theater Detail Actions", "Theater Detail Movie Detail Action");
                                Intent i = new Intent(TheaterDetailActivity.this, MovieDetailActivity.class);
                                // Passes only the movie id, under MovieDetailActivity's own key.
                                i.putExtra(MovieDetailActivity.MOVIE_ID, movieId);
                                startActivity(i);
                            }
                        });
                    }
                } else {
                    // When the result is unsuccessful, the server's message is shown. The dialog
                    // is dismissed below in both branches.
                    SnackbarManager.showSnackbar(findViewById(android.R.id.content), resp.getResultMessage());
                }
                ProgressDialogManager.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<GetShowTimesDetailedResponse> call, Throwable t) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                // Utils.getErrorString turns the network or parsing failure into the snackbar
                // text.
                SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }

    private void setupDateTabs() {

        // One tab is added per date, in list order, and labelled by formatting that date with
        // Utils.getEEEddMMMDateFromWinZDate.
        for (ShowTimeDateModel daysModel : showTimeDates) {
            activityTheaterDetailDatesTL.addTab(activityTheaterDetailDatesTL.newTab().setText(
                    Utils.getEEEddMMMDateFromWinZDate(daysModel.getDate())));
        }

        activityTheaterDetailDatesTL.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab events before the first load finishes are ignored. Later selections store
                // that tab's date and reload with the same place and movie.
                if (!firstLoad) {
                    selectedDate = showTimeDates.get(tab.getPosition()).getDate();
                    loadShowTimes();
                }
            }

            // Leaving a tab or tapping the current tab again does nothing, so reselecting the
            // shown date does not reload.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
