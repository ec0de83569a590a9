/*
 * Shows a vertical list of articles handed in by the caller and opens the detail screen of the
 * article that is tapped. newInstance stores the list in a field before the fragment is attached.
 * onCreateView inflates the layout and binds articlesRV. onViewCreated then wraps the list in an
 * adapter whose click listener reads the same field to find the tapped article's id. onDestroyView
 * unbinds the view field, so articlesRV can only be used between those two callbacks.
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
import com.mitetor.cine35mm.Model.Article.ArticleModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.Critics.CriticDetailActivity;
import com.mitetor.cine35mm.Views.Profile.Adapters.ProfileCriticsListAdapter;

import java.util.ArrayList;

public class ArticlesFragment extends Fragment {

    @InjectView(R.id.articlesRV)
    RecyclerView articlesRV;

    public ArrayList<ArticleModel> articles;


    /**
     * The list is kept in a plain field, not in fragment arguments, so only this instance holds
     * it. A null list is accepted here and replaced by an empty one in onViewCreated.
     */
    public static ArticlesFragment newInstance(ArrayList<ArticleModel> articles) {
        ArticlesFragment fragment = new ArticlesFragment();
        fragment.articles = articles;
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
        // The layout is inflated with no parent, and ButterKnife.inject then fills articlesRV from
        // it. This has to happen before onViewCreated reads that field.
        View view = inflater.inflate(R.layout.fragment_articles,null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Covers a null list from newInstance or updateData, so the adapter and the click handler
        // always get a list.
        if(articles == null) articles = new ArrayList<>();
        articlesRV.setLayoutManager(new LinearLayoutManager(AppController.getInstance(),LinearLayoutManager.VERTICAL,false));
        ProfileCriticsListAdapter adapter = new ProfileCriticsListAdapter(articles);
        adapter.setAdapterOnClickListener(new ProfileCriticsListAdapter.AdapterOnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(),CriticDetailActivity.class);
                // position comes from the adapter and indexes the articles field as it is at click
                // time. The article's id is the only extra passed to the detail activity.
                intent.putExtra(CriticDetailActivity.SELECTED_ARTICLE_ID,articles.get(position).getId());
                startActivity(intent);
            }
        });
        articlesRV.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets articlesRV back to null through the injector's reset, so nothing may use it after
        // the view is destroyed.
        ButterKnife.reset(this);
    }

    /**
     * Replaces the list reference only. The current adapter is not rebuilt or notified here, while
     * a later onViewCreated would use the new list.
     */
    public void updateData(ArrayList<ArticleModel> articles) {
        this.articles = articles;
    }
}
