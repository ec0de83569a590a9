/*
 * Binds the four views of a cast cell holder to its fields and clears them again. inject finds
 * each id inside the source view with findRequiredView, which throws when the id is absent, then
 * casts the view to the field's declared type. reset sets every field back to null, so the holder
 * no longer refers to those views.
 */
package com.mitetor.cine35mm.Views.MovieDetail.Adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class MovieDetailCastAdapter$ViewHolder$$ViewInjector<T extends com.mitetor.cine35mm.Views.MovieDetail.Adapters.MovieDetailCastAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cellCastImageIV, "field 'cellCastImageIV'");
    target.cellCastImageIV = finder.castView(view, R.id.cellCastImageIV, "field 'cellCastImageIV'");
    view = finder.findRequiredView(source, R.id.cellCastSubtitleTV, "field 'cellCastSubtitleTV'");
    target.cellCastSubtitleTV = finder.castView(view, R.id.cellCastSubtitleTV, "field 'cellCastSubtitleTV'");
    view = finder.findRequiredView(source, R.id.cellCastTitleTV, "field 'cellCastTitleTV'");
    target.cellCastTitleTV = finder.castView(view, R.id.cellCastTitleTV, "field 'cellCastTitleTV'");
    view = finder.findRequiredView(source, R.id.cellCastContainerRL, "field 'cellCastContainerRL'");
    target.cellCastContainerRL = finder.castView(view, R.id.cellCastContainerRL, "field 'cellCastContainerRL'");
  }

  /**
   * Nulls the same four fields that inject fills, in the same order.
   */
  @Override public void reset(T target) {
    target.cellCastImageIV = null;
    target.cellCastSubtitleTV = null;
    target.cellCastTitleTV = null;
    target.cellCastContainerRL = null;
  }
}
