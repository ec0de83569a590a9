/*
 * Binds the five views of one cast-credit cell to the fields of a CastCreditsAdapter.ViewHolder,
 * and releases them again. inject finds each view by resource id in the given source and casts it
 * to its field's type. reset sets the same five fields back to null.
 */
package com.mitetor.cine35mm.Views.CastDetail.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class CastCreditsAdapter$ViewHolder$$ViewInjector<T extends CastCreditsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * ButterKnife throws, with the quoted field name in its message, when a view is missing or of
   * another type. Each line does its lookup and cast in one step, so a failure leaves every later
   * field unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.cellCastImageIV = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cellCastImageIV, "field 'cellCastImageIV'"), R.id.cellCastImageIV, "field 'cellCastImageIV'");
    target.cellCastSubtitleTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cellCastSubtitleTV, "field 'cellCastSubtitleTV'"), R.id.cellCastSubtitleTV, "field 'cellCastSubtitleTV'");
    target.cellCastTitleTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cellCastTitleTV, "field 'cellCastTitleTV'"), R.id.cellCastTitleTV, "field 'cellCastTitleTV'");
    target.cellCastYearTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cellCastYearTV, "field 'cellCastYearTV'"), R.id.cellCastYearTV, "field 'cellCastYearTV'");
    target.cellCastContainerRL = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.cellCastContainerRL, "field 'cellCastContainerRL'"), R.id.cellCastContainerRL, "field 'cellCastContainerRL'");
  }

  @Override public void reset(T target) {
    target.cellCastImageIV = null;
    target.cellCastSubtitleTV = null;
    target.cellCastTitleTV = null;
    target.cellCastYearTV = null;
    target.cellCastContainerRL = null;
  }
}
