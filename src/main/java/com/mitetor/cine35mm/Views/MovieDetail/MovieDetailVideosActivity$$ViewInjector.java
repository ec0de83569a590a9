/*
 * Binds the activity's RecyclerView field by id, throwing if the id is missing from the layout,
 * and clears the field again in reset.
 */
package com.mitetor.cine35mm.Views.MovieDetail;

import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class MovieDetailVideosActivity$$ViewInjector<T extends com.mitetor.cine35mm.Views.MovieDetail.MovieDetailVideosActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activityMovieVideosRV, "field 'activityMovieVideosRV'");
    target.activityMovieVideosRV = finder.castView(view, R.id.activityMovieVideosRV, "field 'activityMovieVideosRV'");
  }

  @Override public void reset(T target) {
    target.activityMovieVideosRV = null;
  }
}
