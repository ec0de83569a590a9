/*
 * Shows the theaters (places) of a chosen city, lets the user filter them by search text and opens
 * a detail screen for a tapped one. On view creation it restores the city saved in preferences by
 * matching its title against the cities held by AppController; if nothing is saved or nothing
 * matches, it opens a non-cancelable single-choice city dialog. A chosen city triggers loadPlaces,
 * which enqueues an asynchronous request and, on success, hands the places to the adapter through
 * showPlaces. A progress dialog is shown before each request and dismissed in its callbacks.
 */
package com.mitetor.cine35mm.Views.Theaters;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.mitetor.cine35mm.Connection.Request.ShowTime.GetPlacesListRequestModel;
import com.mitetor.cine35mm.Connection.Response.ShowTimes.PlacesList.GetPlacesListResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.ShowTimeService;
import com.mitetor.cine35mm.Model.City.CityModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.HidingScrollListener;
import com.mitetor.cine35mm.Utils.Log;
import com.mitetor.cine35mm.Utils.PreferencesManager;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Main.MainActivity;
import com.mitetor.cine35mm.Views.Theaters.Adapters.TheatersAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnQueryTextListener so the toolbar SearchView forwards typed text here for filtering.
 */
public class TheatersFragment extends Fragment implements SearchView.OnQueryTextListener {

    /**
     * Instance variables
     */
    @InjectView(R.id.fragmentTheatersCityNameTV)
    RegularFontTextView fragmentTheatersCityNameTV;
    /**
     * Both bound fields are set in onCreateView and nulled in onDestroyView, so code running
     * later, such as dialog callbacks, must check them for null.
     */
    @InjectView(R.id.fragmenttheatersRV)
    RecyclerView fragmenttheatersRV;
    private MenuItem toolbarMenuItem;
    private MenuItem searchMenuItem;
    private TheatersAdapter theatersAdapter;
    private RecyclerView.LayoutManager layoutManager;

    private View searchEditFrame;


    /**
     * Stays null until a saved title matches or the dialog picks a city; onViewCreated uses null
     * to decide whether to show the dialog instead of loading.
     */
    private CityModel selectedCity;
    /**
     * Built on the first showCityDialog call and reused afterwards, so repeated taps on the city
     * name show the same dialog.
     */
    private MaterialDialog cityDialog;
    /**
     * Filled in the order of getCities(), so an index chosen in the dialog can be used directly on
     * that list.
     */
    private CharSequence[] cityNames;


    /**
     * Static constructor
     *
     * @return A new instance of TheatersFragment.
     */
    public static TheatersFragment newInstance() {
        return new TheatersFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true);
    }

    /**
     * Called when creating Fragments UI
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_theaters, null);
        // Injection must happen before onViewCreated, which uses both bound fields immediately.
        ButterKnife.inject(this, v);
        return v;
    }

    /**
     * Called after UI creation
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentTheatersCityNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityDialog();
            }
        });
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        fragmenttheatersRV.setLayoutManager(layoutManager);
        // Starts empty; rows appear only once showPlaces receives the server's list.
        theatersAdapter = new TheatersAdapter(new ArrayList<>(), false);
        fragmenttheatersRV.setAdapter(theatersAdapter);

        theatersAdapter.setAdapterOnClickListener(new TheatersAdapter.AdapterOnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent i = new Intent(getActivity(), TheaterDetailActivity.class);
                // Positions refer to the displayed, filtered rows, so the id is read from the
                // filtered list; with 2 of 10 theaters matching a query, position 1 is the second
                // match, not the second theater overall.
                String selectedPlaceId = theatersAdapter.getFilteredItems().get(position).getId();
                i.putExtra(TheaterDetailActivity.SELECTED_PLACE_MODEL_ID, selectedPlaceId);
                startActivity(i);
            }
        });

        // The host must be a MainActivity; any other activity makes these casts throw.
        fragmenttheatersRV.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                ((MainActivity)getActivity()).onScrollHide();
            }

            @Override
            public void onShow() {
                ((MainActivity)getActivity()).onScrollShow();
            }
        });

        // The saved value is a city title, compared case-insensitively, so a stored "sofia"
        // matches a city titled "Sofia".
        String savedCity = PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.SETTINGS_CITY);
        if(!TextUtils.isEmpty(savedCity)){
            List<CityModel> cities = AppController.getInstance().getHomeDataModel().getCities();
            for(CityModel cityModel : cities){
                if(cityModel.getTitle().equalsIgnoreCase(savedCity)){
                    selectedCity = cityModel;
                    fragmentTheatersCityNameTV.setText(selectedCity.getTitle());
                    break;
                }
            }
            // The saved title no longer names any available city, so the user picks again and no
            // request is made.
            if(selectedCity == null){
                showCityDialog();
                return;
            }
            loadPlaces(selectedCity.getId());
        } else{
            showCityDialog();
        }


    }


    /**
     * Called on resume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Records an analytics screen view each time the fragment becomes visible.
        AppController.getInstance().sendGAScreenViewWithCountry("cinemas");
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setToolbarTitle(getActivity().getString(R.string.theaters));
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_fragment_theaters, menu);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Keeps the search field expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);

        // Tracks the last seen visibility of the search edit frame
        searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
        searchEditFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1, which no visibility value equals, so the first layout pass always
            // records the current visibility.
            private int lastVisibility = -1;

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
    public boolean onQueryTextSubmit(String query) {
        Log.d("asd");
        // Returning false lets the SearchView carry out its default submit handling.
        return false;
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        if (theatersAdapter != null) {
            // Filtering runs asynchronously inside the adapter's Filter; the list updates when it
            // finishes.
            theatersAdapter.getFilter().filter(newText);
        }
        // Returning true marks the text change as handled.
        return true;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed views; afterwards fragmentTheatersCityNameTV is null,
        // which the dialog callback checks.
        ButterKnife.reset(this);
    }


    /**
     * Instance methods
     */

    private void showCityDialog() {

        if(cityNames == null){
            // Array length equals the city count, e.g. 3 cities give indices 0 to 2 in list order.
            cityNames = new CharSequence[AppController.getInstance().getHomeDataModel().getCities().size()];
            int index = 0;
            for(CityModel cityModel : AppController.getInstance().getHomeDataModel().getCities()){
                cityNames[index] = cityModel.getTitle();
                index++;
            }
        }

        if(cityDialog == null){
            // The dialog cannot be dismissed by back or outside taps, so the user must confirm a
            // choice.
            cityDialog = new MaterialDialog.Builder(getActivity())
                    .items(cityNames)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // which is -1 when the user confirms without having chosen any item;
                            // nothing is loaded then.
                            if(which != -1){
                                // The dialog can outlive the fragment's view, in which case the
                                // selection is ignored.
                                if(fragmentTheatersCityNameTV != null){
                                    selectedCity = AppController.getInstance().getHomeDataModel().getCities().get(which);
                                    fragmentTheatersCityNameTV.setText(selectedCity.getTitle());
                                    loadPlaces(selectedCity.getId());
                                }
                            }
                            // Returning true accepts the selection so the dialog can close.
                            return true;
                        }
                    })
                    .positiveText(getString(R.string.select))
                    .cancelable(false)
                    .build();

        }

        cityDialog.show();
    }


    private void loadPlaces(String cityId) {
        // Shown before the request; each callback dismisses it.
        ProgressDialogManager.getInstance().showProgressDialog(getActivity());

        GetPlacesListRequestModel requestModel = new GetPlacesListRequestModel();
        requestModel.setCityId(cityId);

        // A new service proxy is created from the shared Retrofit adapter on each load.
        ShowTimeService showTimeService = RestAdapterWrapper.getRestAdapter().create(ShowTimeService.class);
        Call<GetPlacesListResponse> placesListCall = showTimeService.GetPlacesList(requestModel);

        // The request runs in the background and the callbacks are delivered later, possibly after
        // the fragment has lost its activity.
        placesListCall.enqueue(new Callback<GetPlacesListResponse>() {
            @Override
            public void onResponse(Call<GetPlacesListResponse> call, Response<GetPlacesListResponse> response) {
                // isSuccess is the server's own result flag inside the body; a failed result shows
                // the server's message instead of updating the list.
                if (response.body().isSuccess()) {
                    showPlaces(response.body());
                } else if (getActivity() != null) {
                    // The user may have left the fragment meanwhile; it then has no activity.
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), response.body().getResultMessage());
                }
                // Dismissed after either branch so the progress dialog does not stay on screen.
                ProgressDialogManager.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<GetPlacesListResponse> call, Throwable t) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                // A detached fragment has no activity to show the error in, so it is silently
                // skipped.
                if (getActivity() != null)
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }

    private void showPlaces(GetPlacesListResponse placesListResponse) {
        // Replaces the adapter's items with the places of the response, then notifyDataSetChanged
        // redraws every row.
        theatersAdapter.setItems(placesListResponse.getData().getPlaces());
        theatersAdapter.notifyDataSetChanged();
    }
}
