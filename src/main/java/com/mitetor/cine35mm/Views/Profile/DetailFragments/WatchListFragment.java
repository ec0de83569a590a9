/*
 * Lists the watch list entries handed in by the caller, opens a movie's detail screen when a row
 * is tapped, and lets the signed-in user toggle a movie's watch list status from the row.
 * newInstance stores the list before attachment. onViewCreated builds a ProfileWatchListAdapter
 * and keeps it in watchListAdapter, so the asynchronous toggle callback can refresh the rows. A
 * toggle tap without a logged-in member opens the login screen. Otherwise toggleWatchlist sends
 * the movie id and, on success, writes the returned status into the same movie object before
 * notifying the adapter.
 */
package com.mitetor.cine35mm.Views.Profile.DetailFragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Connection.Request.Movie.MovieToggleWatchlistRequestModel;
import com.mitetor.cine35mm.Connection.Response.Movie.MovieToggleWatchlistResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.MovieService;
import com.mitetor.cine35mm.Model.Member.WatchListModel;
import com.mitetor.cine35mm.Model.Movie.DetailedMovieModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Auth.LoginActivity;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;
import com.mitetor.cine35mm.Views.Profile.Adapters.ProfileWatchListAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WatchListFragment extends Fragment {

    /**
     * Assigned in onViewCreated and never cleared. The toggle callback checks it for null before
     * refreshing.
     */
    private ProfileWatchListAdapter watchListAdapter;

    @InjectView(R.id.moviesRV)
    RecyclerView moviesRV;

    public ArrayList<WatchListModel> watchList;


    /**
     * The list is held in a plain field, not in arguments. A null list becomes an empty one in
     * onViewCreated.
     */
    public static WatchListFragment newInstance(ArrayList<WatchListModel> watchList) {
        WatchListFragment fragment = new WatchListFragment();
        fragment.watchList = watchList;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watch_list,null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Ensures the adapter and both click handlers index a non-null list.
        if(watchList == null) watchList = new ArrayList<>();
        moviesRV.setLayoutManager(new LinearLayoutManager(AppController.getInstance(),LinearLayoutManager.VERTICAL,false));
        watchListAdapter = new ProfileWatchListAdapter(watchList);
        watchListAdapter.setAdapterOnClickListener(new ProfileWatchListAdapter.AdapterOnClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent(WatchListFragment.this.getActivity(),MovieDetailActivity.class);
                // Uses the id of the entry's movie, so each watch list entry must carry its movie
                // for the tap to open MovieDetailActivity.
                intent.putExtra(MovieDetailActivity.MOVIE_ID,watchList.get(position).getMovie().getId());
                startActivity(intent);

            }

            @Override
            public void onToggleWatchlistClick(int position) {

                // Without a logged-in member, no request is made and the login screen opens
                // instead.
                if(AppController.getInstance().getLoggedInMember() == null)
                    startActivity(new Intent(WatchListFragment.this.getActivity(), LoginActivity.class));
                else {
                    // Passes the entry's movie object itself, which is what the success callback
                    // later updates in place.
                    toggleWatchlist(watchList.get(position).getMovie());
                }
            }
        });
        moviesRV.setAdapter(watchListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void toggleWatchlist(final DetailedMovieModel movie){
        // Shown before the request and dismissed on both the response path and the failure path.
        ProgressDialogManager.getInstance().showProgressDialog(this.getActivity());

        // The request carries only the movie id. The resulting watch list state comes from the
        // server's response.
        final MovieToggleWatchlistRequestModel requestModel = new MovieToggleWatchlistRequestModel(movie.getId());

        // A new service proxy is made from the shared Retrofit instance on each toggle. The
        // callbacks below run on Android's main thread.
        MovieService movieService = RestAdapterWrapper.getRestAdapter().create(MovieService.class);
        movieService.ToggleWatchList(requestModel).enqueue(new Callback<MovieToggleWatchlistResponse>() {
            @Override
            public void onResponse(Call<MovieToggleWatchlistResponse> call, retrofit2.Response<MovieToggleWatchlistResponse> response) {
                // The body's success flag decides the branch. A refused request shows the server's
                // message only while an activity is attached.
                if(response.body().isSuccess()){

                    // Only the movie's watch list flag changes. The entry is not removed from
                    // watchList, even when the returned status is false.
                    movie.setAddedToWatchlist(response.body().getData().isWatchlistStatus());
                    if(watchListAdapter != null)
                        watchListAdapter.notifyDataSetChanged();

                } else if (WatchListFragment.this.getActivity() != null) {
                    SnackbarManager.showSnackbar(WatchListFragment.this.getActivity().findViewById(android.R.id.content), response.body().getResultMessage());
                }

                // Runs after both branches, so the dialog closes whether or not the server
                // accepted the toggle.
                ProgressDialogManager.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<MovieToggleWatchlistResponse> call, Throwable t) {
                // Network or conversion failures land here. The dialog is closed first, and the
                // error text needs an attached activity to find the content view.
                ProgressDialogManager.getInstance().dismissProgressDialog();
                if (WatchListFragment.this.getActivity() != null)
                    SnackbarManager.showSnackbar(WatchListFragment.this.getActivity().findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });




    }

    /**
     * Replaces the list reference only. The adapter is not rebuilt or notified here, but the click
     * handlers index this field.
     */
    public void updateData(ArrayList<WatchListModel> watchList){
        this.watchList = watchList;
    }
}
