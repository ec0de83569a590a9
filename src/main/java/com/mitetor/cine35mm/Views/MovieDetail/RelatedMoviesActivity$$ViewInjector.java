/*
 * Binds the related movies RecyclerView and the title text view by id, casting the title to the
 * custom font view type; findRequiredView throws if either id is missing. reset nulls both fields.
 */
package com.mitetor.cine35mm.Views.MovieDetail;

import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class RelatedMoviesActivity$$ViewInjector<T extends com.mitetor.cine35mm.Views.MovieDetail.RelatedMoviesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activityRelatedMoviesRV, "field 'activityRelatedMoviesRV'");
    target.activityRelatedMoviesRV = finder.castView(view, R.id.activityRelatedMoviesRV, "field 'activityRelatedMoviesRV'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
  }

  @Override public void reset(T target) {
    target.activityRelatedMoviesRV = null;
    target.titleTV = null;
  }
}
