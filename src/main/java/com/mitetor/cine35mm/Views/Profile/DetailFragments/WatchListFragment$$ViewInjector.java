/*
 * Binds and unbinds the watch list fragment's list view: inject finds the view with id moviesRV in
 * the source, casts it, and stores it in the target's field, and reset sets it back to null.
 */
package com.mitetor.cine35mm.Views.Profile.DetailFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class WatchListFragment$$ViewInjector<T extends WatchListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.moviesRV, "field 'moviesRV'");
    target.moviesRV = finder.castView(view, R.id.moviesRV, "field 'moviesRV'");
  }

  @Override public void reset(T target) {
    target.moviesRV = null;
  }
}
