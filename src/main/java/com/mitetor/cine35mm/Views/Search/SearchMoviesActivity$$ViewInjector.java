/*
 * Binds the search box and the result list of SearchMoviesActivity, found by R.id.search and
 * R.id.searchRV, onto its searchView and searchRV fields. It throws when either id is missing from
 * the source, and reset nulls both fields.
 */
package com.mitetor.cine35mm.Views.Search;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class SearchMoviesActivity$$ViewInjector<T extends SearchMoviesActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.search, "field 'searchView'");
        target.searchView = finder.castView(view, R.id.search, "field 'searchView'");
      view = finder.findRequiredView(source, R.id.searchRV, "field 'searchRV'");
        // searchRV must be bound before onCreate sets its layout manager.
        target.searchRV = finder.castView(view, R.id.searchRV, "field 'searchRV'");
  }

  @Override
  public void reset(T target) {
    target.searchView = null;
    target.searchRV = null;
  }
}
