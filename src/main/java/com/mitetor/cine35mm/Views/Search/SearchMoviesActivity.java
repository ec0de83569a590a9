/*
 * Builds a search screen with a toolbar that has an up button, a vertical result list, and a
 * SearchView linked to the activity's searchable configuration. Both typed text and submitted
 * queries go through performSearch. performSearch keeps the latest Retrofit call in searchCall and
 * builds a new adapter from each successful response. A click on a result navigates through
 * SearchPushItemManager with that result's page type id and reference id. Restoring saved state
 * starts a fresh copy of the activity with an empty query and does not rebuild the old list.
 */
package com.mitetor.cine35mm.Views.Search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.Connection.Request.Search.SearchRequestModel;
import com.mitetor.cine35mm.Connection.Response.Search.SearchResultsResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.SearchService;
import com.mitetor.cine35mm.Model.Search.SearchModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.SearchPushItemManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches while the user types. Every non-empty query sends a request and, on success, swaps in a
 * new adapter. A new query, or clearing the text, cancels the request still in flight.
 */
public class SearchMoviesActivity extends BaseActivity {

    @InjectView(R.id.search)
    SearchView searchView;

    @InjectView(R.id.searchRV)
    RecyclerView searchRV;

    /**
     * Holds the request most recently started by performSearch; it stays set after that request
     * ends or is cancelled.
     */
    private Call<SearchResultsResponse> searchCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_movies);
        // Injection has to follow setContentView so the views exist, and it must precede every use
        // of searchRV and searchView below.
        ButterKnife.inject(this);

        setupToolbar();

        searchRV.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchRV.setLayoutManager(layoutManager);

        SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(manager.getSearchableInfo(getComponentName()));
        // Keeps the query field expanded instead of collapsed to an icon.
        searchView.setIconifiedByDefault(false);

        // setting up listener after everything is ready
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                performSearch(query);
                // clearFocus drops focus from the field after a submit; returning true marks the
                // submit as handled, so SearchView does not fire its own search intent.
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change starts a request: typing "abc" sends one for "a", "ab" and "abc",
                // and each new one cancels the previous if it is still in flight.
                performSearch(newText);
                return false;
            }
        });

        // Turns off keyboard word suggestions for the query field.
        searchView.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        onSearchRequested();
    }

    @SuppressWarnings("ResourceType")
    protected int getIdentifier(String resourceName) {
        // Resolves an id in the framework's android package by name, so "search_src_text" becomes
        // "android:id/search_src_text"; getIdentifier returns 0 when no such id exists.
        return getResources().getIdentifier(String.format("android:id/%s", resourceName), null, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // region Toolbar
    private void setupToolbar() {
        // toolbar is a field inherited from BaseActivity; the empty title leaves the bar free of
        // text.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            case android.R.id.home:
                // Up closes this activity instead of navigating to a declared parent.
                finish(); // close activity
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    // endregion

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Instead of restoring state, the activity restarts itself with a plain intent and
        // finishes this copy; overridePendingTransition(0, 0) removes the animation so the swap is
        // not visible.
        Intent intent = new Intent(this, SearchMoviesActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    private void performSearch(String searchText) {
        // Cancelling before anything else means an older, slower response cannot replace the list
        // shown for a newer or empty query.
        if (searchCall != null) searchCall.cancel();
        // check if search term is empty
        if (TextUtils.isEmpty(searchText)) {
            // show empty list
            SearchListAdapter emptyListAdapter = new SearchListAdapter(new ArrayList<>());
            // A new adapter over an empty list clears the screen without touching the previous
            // adapter's data.
            searchRV.setAdapter(emptyListAdapter);
        } else {
            SearchRequestModel requestModel = new SearchRequestModel();
            // Only the first page of up to 20 results is requested.
            requestModel.setPageIndex(0);
            requestModel.setPageSize(20);
            requestModel.setSearchTerm(searchText);
            requestModel.setIncludeTotalResultCount(true);

            // A service proxy is made from the shared rest adapter for each query.
            SearchService service = RestAdapterWrapper.getRestAdapter().create(SearchService.class);
            Call<SearchResultsResponse> call = service.Search(requestModel);
            // The call is stored before enqueue so the next query can cancel it.
            searchCall = call;
            call.enqueue(new Callback<SearchResultsResponse>() {
                @Override
                public void onResponse(Call<SearchResultsResponse> call, Response<SearchResultsResponse> response) {
                    // isSuccess is a flag inside the response payload, separate from the HTTP
                    // outcome.
                    if (response.body().isSuccess()) {
                        // set this response to adapter and data

                        final SearchListAdapter searchListAdapter = new SearchListAdapter(response.body().getData().getResults());
                        searchListAdapter.setAdapterOnClickListener(new SearchListAdapter.AdapterOnClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Reads the same results list the adapter shows, so the tagged
                                // position indexes the clicked item.
                                SearchModel item = response.body().getData().getResults().get(position);
                                // The destination screen is chosen from the item's page type id
                                // and reference id.
                                SearchPushItemManager.parseSearchOrPushItemAndNavigate(SearchMoviesActivity.this, item.getContinuePageTypeId(), item.getRefId());
                            }
                        });

                        searchRV.setAdapter(searchListAdapter);
                    } else {
                        // show error message
                        SnackbarManager.showSnackbar(findViewById(android.R.id.content), response.body().getResultMessage());
                    }
                }

                // Runs when the request could not complete or its response could not be converted,
                // and for a request cancelled by a newer query, which shows nothing.
                @Override
                public void onFailure(Call<SearchResultsResponse> call, Throwable t) {
                    // show error message
                    if (!call.isCanceled()) SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
                }
            });
        }
    }
}
