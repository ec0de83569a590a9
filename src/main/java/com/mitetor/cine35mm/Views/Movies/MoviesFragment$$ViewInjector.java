/*
 * Binds the four @InjectView fields of MoviesFragment to views in the fragment's layout, and
 * clears them again. inject looks up each id in source, fails if a view is absent, and casts the
 * view to the field's type. The quoted field name is used in that failure message. reset nulls
 * every field so that no view reference outlives the fragment's view.
 */
package com.mitetor.cine35mm.Views.Movies;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class MoviesFragment$$ViewInjector<T extends MoviesFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragmentMoviesRV, "field 'fragmentMoviesRV'");
    target.fragmentMoviesRV = finder.castView(view, R.id.fragmentMoviesRV, "field 'fragmentMoviesRV'");
    view = finder.findRequiredView(source, R.id.fragmentMoviesTabbarOnVisionTV, "field 'fragmentMoviesTabbarOnVisionTV'");
    target.fragmentMoviesTabbarOnVisionTV = finder.castView(view, R.id.fragmentMoviesTabbarOnVisionTV, "field 'fragmentMoviesTabbarOnVisionTV'");
    view = finder.findRequiredView(source, R.id.fragmentMoviesTabbarComingSoonTV, "field 'fragmentMoviesTabbarComingSoonTV'");
    target.fragmentMoviesTabbarComingSoonTV = finder.castView(view, R.id.fragmentMoviesTabbarComingSoonTV, "field 'fragmentMoviesTabbarComingSoonTV'");
    view = finder.findRequiredView(source, R.id.fragmentMoviesTabbar, "field 'fragmentMoviesTabbar'");
    target.fragmentMoviesTabbar = finder.castView(view, R.id.fragmentMoviesTabbar, "field 'fragmentMoviesTabbar'");
  }

  /**
   * Reached through ButterKnife.reset from onDestroyView. Any later access to these fields sees
   * null until inject runs again.
   */
  @Override public void reset(T target) {
    target.fragmentMoviesRV = null;
    target.fragmentMoviesTabbarOnVisionTV = null;
    target.fragmentMoviesTabbarComingSoonTV = null;
    target.fragmentMoviesTabbar = null;
  }
}
