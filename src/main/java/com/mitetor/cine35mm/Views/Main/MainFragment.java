/*
 * Builds the home screen from home data that AppController already holds, and fetches only the
 * latest comments itself. onViewCreated fills three lists straight from that data, each with a
 * click listener that logs an analytics event and opens the detail screen for the tapped item's id
 * through open, then starts the comments request. The comments list is filled later, from the
 * Retrofit callback through showComments, so it depends on the injected views still being bound;
 * onDestroyView unbinds them. Scroll hide and show and the toolbar title are handed to the host,
 * which must be a MainActivity.
 */
package com.mitetor.cine35mm.Views.Main;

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
import com.mitetor.cine35mm.Connection.Request.Comment.GetLatestCommentsRequestModel;
import com.mitetor.cine35mm.Connection.Response.Comment.GetLatestCommentsResponse;
import com.mitetor.cine35mm.Connection.Response.Movie.HomeDataModel;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.CommentService;
import com.mitetor.cine35mm.Model.Comment.MovieCommentModel;
import com.mitetor.cine35mm.Model.Member.BaseMemberModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.ScrollViewCustom;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Comments.CommentDetailDialogActivity;
import com.mitetor.cine35mm.Views.Critics.CriticDetailActivity;
import com.mitetor.cine35mm.Views.Main.Adapters.CommentsAdapter;
import com.mitetor.cine35mm.Views.Main.Adapters.CriticsAdapter;
import com.mitetor.cine35mm.Views.Main.Adapters.MainMoviesOnTheatersAdapter;
import com.mitetor.cine35mm.Views.Main.Adapters.MainTrailersAdapter;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;
import com.mitetor.cine35mm.Views.Profile.ProfileDetailActivity;
import com.mitetor.cine35mm.Views.Trailer.TrailerDetailActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: now-playing movies, videos and reviews from the home data, and the latest comments
 * fetched here; each tap opens its detail screen.
 */
public class MainFragment extends Fragment {

    /**
     * Bound by ButterKnife.inject in onCreateView and set back to null by ButterKnife.reset in
     * onDestroyView, so code that runs after the view is gone must check them for null.
     */
    @InjectView(R.id.fragmentMainSV) ScrollViewCustom fragmentMainSV;
    @InjectView(R.id.fragmentMainMoviesRV) RecyclerView fragmentMainMoviesRV;
    @InjectView(R.id.fragmentMainTrailersRV) RecyclerView fragmentMainTrailersRV;
    @InjectView(R.id.fragmentMainCriticsRV) RecyclerView fragmentMainCriticsRV;
    @InjectView(R.id.fragmentMainCommentsRV) RecyclerView fragmentMainCommentsRV;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, null);
        // The fields above can be used only after this inject; onViewCreated runs after
        // onCreateView returns, so it is the first place that touches them.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppController.getInstance().sendGAScreenViewWithCountry("");
        // The home data is read here, never fetched, so it must already be set in AppController
        // before this fragment's view is created.
        final HomeDataModel homeData = AppController.getInstance().getHomeDataModel();

        MainMoviesOnTheatersAdapter moviesAdapter = new MainMoviesOnTheatersAdapter(homeData.getNowPlayingMovies());
        moviesAdapter.setAdapterOnClickListener(new MainMoviesOnTheatersAdapter.AdapterOnClickListener() {
            @Override public void onItemClick(int position) {
                AppController.getInstance().sendGAEvent("Home Screen Actions", "Home Screen Movie Detail Action");
                // The position indexes the same list the adapter was built from, so the tapped row
                // and the id sent match as long as that list is not changed in between.
                open(MovieDetailActivity.class, MovieDetailActivity.MOVIE_ID, homeData.getNowPlayingMovies().get(position).getId());
            }
        });
        // Movies and videos scroll sideways; the reviews list below scrolls down.
        setupList(fragmentMainMoviesRV, moviesAdapter, LinearLayoutManager.HORIZONTAL);

        MainTrailersAdapter trailersAdapter = new MainTrailersAdapter(homeData.getVideos());
        trailersAdapter.setAdapterOnClickListener(new MainTrailersAdapter.AdapterOnClickListener() {
            @Override public void onItemClick(int position) {
                AppController.getInstance().sendGAEvent("Home Screen Actions", "Home Screen Trailer Detail Action");
                open(TrailerDetailActivity.class, TrailerDetailActivity.VIDEO_ID, homeData.getVideos().get(position).getId());
            }
        });
        setupList(fragmentMainTrailersRV, trailersAdapter, LinearLayoutManager.HORIZONTAL);

        CriticsAdapter criticsAdapter = new CriticsAdapter(homeData.getArticles());
        criticsAdapter.setAdapterOnClickListener(new CriticsAdapter.AdapterOnClickListener() {
            @Override public void onItemClick(int position) {
                AppController.getInstance().sendGAEvent("Home Screen Actions", "Home Screen Review Detail Action");
                open(CriticDetailActivity.class, CriticDetailActivity.SELECTED_ARTICLE_ID, homeData.getArticles().get(position).getId());
            }
        });
        setupList(fragmentMainCriticsRV, criticsAdapter, LinearLayoutManager.VERTICAL);

        // Started after the three lists from the home data are in place; its result arrives
        // asynchronously and fills the fourth list.
        loadLatestComments();

        // Only hide and show are used; each calls into the host activity, so the fragment must be
        // attached to a MainActivity when the user scrolls.
        fragmentMainSV.setScrollViewListener(new ScrollViewCustom.ScrollViewListener() {
            @Override public void onScrollChanged(ScrollViewCustom scrollView, int x, int y, int oldx, int oldy) {}
            @Override public void onHide() {((MainActivity) getActivity()).onScrollHide();}
            @Override public void onShow() {((MainActivity) getActivity()).onScrollShow();}
        });
    }

    /**
     * Done on every resume, not once, so the title is hidden each time the home screen comes back
     * to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).hideToolbarTitle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The comments callback checks for the view fields this nulls.
        ButterKnife.reset(this);
    }

    /**
     * Every list gets its own new LinearLayoutManager in the given orientation and normal (not
     * reversed) order; one layout manager can serve only one RecyclerView, so none is shared.
     */
    private void setupList(RecyclerView recyclerView, RecyclerView.Adapter adapter, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), orientation, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Starts the activity with the single String extra its detail screen reads the id from;
     * getActivity() must be non-null, which holds while the tapped list is on screen.
     */
    private void open(Class<?> activityClass, String extraKey, String id) {
        Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtra(extraKey, id);
        startActivity(intent);
    }

    private void loadLatestComments() {
        GetLatestCommentsRequestModel requestModel = new GetLatestCommentsRequestModel();
        // The same flag the home data request sets, so only comments in the user's language come
        // back.
        requestModel.setGetCommentsOnlyInMyLanguage(true);
        // Retrofit runs the call off the main thread and delivers both callbacks on the main
        // thread, so they may run after the user has left this screen.
        RestAdapterWrapper.getRestAdapter().create(CommentService.class).GetLatestComments(requestModel).enqueue(new Callback<GetLatestCommentsResponse>() {
            @Override
            public void onResponse(Call<GetLatestCommentsResponse> call, Response<GetLatestCommentsResponse> response) {
                // An unsuccessful result shows the server's message and leaves the comments list
                // empty.
                if (!response.body().isSuccess()) {
                    // The user may have left the home screen meanwhile; it then has no activity.
                    if (getActivity() != null)
                        SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), response.body().getResultMessage());
                    return;
                }
                // The view may be gone before the response arrives.
                if (fragmentMainCommentsRV == null)
                    return;
                showComments(response.body().getData().getComments());
            }

            @Override
            public void onFailure(Call<GetLatestCommentsResponse> call, Throwable t) {
                // A network or conversion failure shows a readable error built from the exception,
                // again only while attached.
                if (getActivity() != null)
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }

    /**
     * The listener captures this list, so a tap resolves its position against the same comments
     * the adapter shows.
     */
    private void showComments(final ArrayList<MovieCommentModel> comments) {
        CommentsAdapter commentsAdapter = new CommentsAdapter(comments);
        commentsAdapter.setAdapterOnClickListener(new CommentsAdapter.AdapterOnClickListener() {
            @Override public void onItemClick(int position) {
                AppController.getInstance().sendGAEvent("Home Screen Actions", "Home Screen Comment Detail Action");
                open(CommentDetailDialogActivity.class, CommentDetailDialogActivity.COMMENTID, comments.get(position).getId());
            }

            // The comment detail shows the text the spoiler notice hides.
            @Override public void onShowSpoilerClicked(int position) {
                onItemClick(position);
            }

            @Override public void onMemberProfileClicked(BaseMemberModel model) {
                AppController.getInstance().sendGAEvent("Home Screen Actions", "Home Screen Profile Detail Action");
                // Profiles are opened by the member's ref id, not by the comment's id.
                open(ProfileDetailActivity.class, ProfileDetailActivity.USER, model.getRefId());
            }
        });
        setupList(fragmentMainCommentsRV, commentsAdapter, LinearLayoutManager.VERTICAL);
    }
}
