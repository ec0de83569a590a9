/*
 * Shows a vertical list of critic articles, fetched once from the article service each time the
 * fragment's view is created. onViewCreated configures the RecyclerView, including spacing and a
 * scroll listener that tells MainActivity to hide or show, then calls loadArticleList. The
 * asynchronous Retrofit callback either builds a CriticsListAdapter from the returned articles or
 * shows a snackbar. Tapping an item opens CriticDetailActivity with that article's id. The host
 * activity has to be a MainActivity, since getActivity() is cast to it in the scroll callbacks and
 * in onResume.
 */
package com.mitetor.cine35mm.Views.Critics;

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
import com.mitetor.cine35mm.Connection.Request.Article.ArticleListRequestModel;
import com.mitetor.cine35mm.Connection.Response.Article.GetArticleListResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.ArticleService;
import com.mitetor.cine35mm.Model.Article.ArticleModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.GridSpacingItemDecoration;
import com.mitetor.cine35mm.Utils.HidingScrollListener;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.Critics.Adapters.CriticsListAdapter;
import com.mitetor.cine35mm.Views.Main.MainActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CriticsListFragment extends Fragment {

    // InjectViews
    @InjectView(R.id.fragmentCriticsRV) RecyclerView fragmentCriticsRV;

    // RV Stuff
    private RecyclerView.LayoutManager layoutManager;
    private CriticsListAdapter criticsAdapter;

    /**
     * No arguments bundle is set; everything the screen shows comes from the network request.
     */
    public static CriticsListFragment newInstance() {
        return new CriticsListFragment();
    }

    // region LifeCycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_critics_list, null);
        // Fills fragmentCriticsRV, which onViewCreated uses right after this returns.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fixed size tells RecyclerView that content changes do not change its own dimensions, so
        // it can skip re-measuring itself.
        fragmentCriticsRV.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        fragmentCriticsRV.setLayoutManager(layoutManager);

        // getDimension returns pixels as a float, and the int cast drops the fraction.
        final int padding = (int) getResources().getDimension(R.dimen.dp10);
        // Only the fourth of the four values gets the dp10 spacing; the other three are zero.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(0, 0, 0, padding);
        fragmentCriticsRV.addItemDecoration(gridSpacingItemDecoration);

        // The request is asynchronous, so this returns at once and the list stays empty until the
        // callback runs showArticles.
        loadArticleList();

        // HidingScrollListener decides when onHide and onShow fire; these overrides only forward
        // the event to the host activity.
        fragmentCriticsRV.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                ((MainActivity) getActivity()).onScrollHide();
            }

            @Override
            public void onShow() {
                ((MainActivity) getActivity()).onScrollShow();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports a fixed screen name to analytics on every resume, not only the first.
        AppController.getInstance().sendGAScreenView("Reviews Screen");

        // The title is set only while the fragment is attached to an activity.
        if (getActivity() != null) ((MainActivity) getActivity()).setToolbarTitle(getActivity().getString(R.string.critics));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls fragmentCriticsRV, so a response that arrives after the view is gone finds it null
        // in showArticles.
        ButterKnife.reset(this);
    }
    // endregion

    // region Private Methods
    private void showArticles(final ArrayList<ArticleModel> articles) {
        // Each load builds a new adapter around the response's list. The listener is attached
        // before setAdapter, so every holder the RecyclerView creates receives it.
        criticsAdapter = new CriticsListAdapter(articles);

        criticsAdapter.setAdapterOnClickListener(new CriticsListAdapter.AdapterOnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent criticDetail = new Intent(getActivity(), CriticDetailActivity.class);
                // position is the tag stored during binding, and articles is the same list the
                // adapter shows, so the id belongs to the tapped card.
                criticDetail.putExtra(CriticDetailActivity.SELECTED_ARTICLE_ID, articles.get(position).getId());
                startActivity(criticDetail);
            }
        });

        // Skipped when the view was destroyed before the response arrived; the adapter is then
        // built but not displayed.
        if (fragmentCriticsRV != null) fragmentCriticsRV.setAdapter(criticsAdapter);
    }

    private void loadArticleList() {
        // Launch a progress dialog
        ProgressDialogManager.getInstance().showProgressDialog(getActivity());

        ArticleListRequestModel articleListRequestModel = new ArticleListRequestModel();
        articleListRequestModel.setMemberId("");
        // Only page index 0 is requested, and no other page is loaded anywhere in this fragment.
        articleListRequestModel.setPageIndex(0);
        articleListRequestModel.setGetCommentsOnlyInMyLanguage(true);

        // A new service proxy is created from the shared rest adapter on every load.
        ArticleService articleService = RestAdapterWrapper.getRestAdapter().create(ArticleService.class);
        Call<GetArticleListResponse> getArticleListResponseCall = articleService.GetArticleList(articleListRequestModel);
        getArticleListResponseCall.enqueue(new Callback<GetArticleListResponse>() {
            @Override
            public void onResponse(Call<GetArticleListResponse> call, Response<GetArticleListResponse> response) {
                // Dismiss the progress dialog
                ProgressDialogManager.getInstance().dismissProgressDialog();

                // The dialog is already closed in both branches; a null body or isSuccess false
                // shows the generic error snackbar while the fragment is still attached.
                if (response.body() != null && response.body().isSuccess()) {
                    // The web URL returned in the response data is sent to analytics as a screen
                    // view, alongside the fixed name sent in onResume.
                    AppController.getInstance().sendGAScreenView(response.body().getData().getWebUrl());

                    // Display articles
                    showArticles(response.body().getData().getArticles());
                } else if (isAdded()) {
                    SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), getString(R.string.unexpected_error_occured));
                }
            }

            @Override
            public void onFailure(Call<GetArticleListResponse> call, Throwable t) {
                // Dismiss the progress dialog
                ProgressDialogManager.getInstance().dismissProgressDialog();

                // Network or conversion failures show a message built from the throwable instead
                // of the generic error; a fragment the user has left shows nothing.
                if (isAdded()) SnackbarManager.showSnackbar(getActivity().findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }
    // endregion
}
