/*
 * Binds the eight view fields of an award-row holder and clears them again on reset. It looks up
 * each layout id in the given source and casts the view to the field's declared type.
 * ButterKnife.inject calls inject with the holder's root view as the source. Every lookup is
 * required, so a layout lacking any of these ids fails while binding instead of leaving a null
 * field.
 */
package com.mitetor.cine35mm.Views.Oscar.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class AwardListAdapter$ViewHolder$$ViewInjector<T extends AwardListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field is looked up and assigned in turn. The quoted string only names the field in the
   * error raised when the id is missing or the view has the wrong type, so the holder is complete
   * only if every step succeeds.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cellAwardBgIV, "field 'cellAwardBgIV'");
    target.cellAwardBgIV = finder.castView(view, R.id.cellAwardBgIV, "field 'cellAwardBgIV'");
    view = finder.findRequiredView(source, R.id.cellAwardTitleTV, "field 'cellAwardTitleTV'");
    target.cellAwardTitleTV = finder.castView(view, R.id.cellAwardTitleTV, "field 'cellAwardTitleTV'");
    view = finder.findRequiredView(source, R.id.cellAwardIconIV, "field 'cellAwardIconIV'");
    target.cellAwardIconIV = finder.castView(view, R.id.cellAwardIconIV, "field 'cellAwardIconIV'");
    view = finder.findRequiredView(source, R.id.cellAwardRV, "field 'cellAwardRV'");
    target.cellAwardRV = finder.castView(view, R.id.cellAwardRV, "field 'cellAwardRV'");
    view = finder.findRequiredView(source, R.id.bannerContainerRL, "field 'bannerContainerRL'");
    target.bannerContainerRL = finder.castView(view, R.id.bannerContainerRL, "field 'bannerContainerRL'");
    view = finder.findRequiredView(source, R.id.cellAwardNonbannerTitleTV, "field 'cellAwardNonbannerTitleTV'");
    target.cellAwardNonbannerTitleTV = finder.castView(view, R.id.cellAwardNonbannerTitleTV, "field 'cellAwardNonbannerTitleTV'");
    view = finder.findRequiredView(source, R.id.nonbannerContainerRL, "field 'nonbannerContainerRL'");
    target.nonbannerContainerRL = finder.castView(view, R.id.nonbannerContainerRL, "field 'nonbannerContainerRL'");
    view = finder.findRequiredView(source, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    target.cellVerticalContainerCV = finder.castView(view, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
  }

  /**
   * Nulls every field that inject assigned, dropping the holder's references to its views; a field
   * read after this is null.
   */
  @Override public void reset(T target) {
    target.cellAwardBgIV = null;
    target.cellAwardTitleTV = null;
    target.cellAwardIconIV = null;
    target.cellAwardRV = null;
    target.bannerContainerRL = null;
    target.cellAwardNonbannerTitleTV = null;
    target.nonbannerContainerRL = null;
    target.cellVerticalContainerCV = null;
  }
}
