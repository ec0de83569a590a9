/*
 * Binds the five views of one cast cell to the fields of an AwardCastAdapter.ViewHolder and clears
 * them again. inject looks up each view id in source through the finder, which reports a missing
 * view by the quoted field description, then casts it to the field's type. reset nulls the same
 * five fields so the holder stops referencing the views.
 */
package com.mitetor.cine35mm.Views.Oscar.Adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class AwardCastAdapter$ViewHolder$$ViewInjector<T extends AwardCastAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cellCastImageIV, "field 'cellCastImageIV'");
    target.cellCastImageIV = finder.castView(view, R.id.cellCastImageIV, "field 'cellCastImageIV'");
    view = finder.findRequiredView(source, R.id.cellCastSubtitleTV, "field 'cellCastSubtitleTV'");
    target.cellCastSubtitleTV = finder.castView(view, R.id.cellCastSubtitleTV, "field 'cellCastSubtitleTV'");
    view = finder.findRequiredView(source, R.id.cellCastTitleTV, "field 'cellCastTitleTV'");
    target.cellCastTitleTV = finder.castView(view, R.id.cellCastTitleTV, "field 'cellCastTitleTV'");
    view = finder.findRequiredView(source, R.id.cellMovieWinnerLL, "field 'cellMovieWinnerLL'");
    target.cellMovieWinnerLL = finder.castView(view, R.id.cellMovieWinnerLL, "field 'cellMovieWinnerLL'");
    view = finder.findRequiredView(source, R.id.cellCastContainerRL, "field 'cellCastContainerRL'");
    target.cellCastContainerRL = finder.castView(view, R.id.cellCastContainerRL, "field 'cellCastContainerRL'");
  }

  /**
   * Must cover every field inject sets, or a cleared holder would keep a view reference.
   */
  @Override public void reset(T target) {
    target.cellCastImageIV = null;
    target.cellCastSubtitleTV = null;
    target.cellCastTitleTV = null;
    target.cellMovieWinnerLL = null;
    target.cellCastContainerRL = null;
  }
}
