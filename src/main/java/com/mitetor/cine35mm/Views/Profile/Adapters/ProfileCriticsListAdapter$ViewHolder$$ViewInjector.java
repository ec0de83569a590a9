/*
 * Binds the seven view fields of a ProfileCriticsListAdapter.ViewHolder to the views in one list
 * cell, and clears them again. inject looks up each view by its resource id inside source, casts
 * it to the field's declared type and stores it on the holder. reset nulls the same seven fields.
 * ButterKnife.inject in the ViewHolder constructor runs inject with the holder as target and its
 * item view as source, so every field is set before the constructor attaches the click listener.
 */
package com.mitetor.cine35mm.Views.Profile.Adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.BoldTecnicaFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;

/**
 * T is bounded by the holder type so the assignments can reach its package-private fields. That
 * access only works because this class sits in the same package as the adapter.
 */
public class ProfileCriticsListAdapter$ViewHolder$$ViewInjector<T extends ProfileCriticsListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each id is required: findRequiredView stops with an error quoting the field description if the
   * layout lacks that id, instead of leaving the field null. castView then converts the found View
   * to the field's type, such as CardView for the container.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cellFragmentCriticListCriticTitleTV, "field 'cellFragmentCriticListCriticTitleTV'");
    target.cellFragmentCriticListCriticTitleTV = finder.castView(view, R.id.cellFragmentCriticListCriticTitleTV, "field 'cellFragmentCriticListCriticTitleTV'");
    view = finder.findRequiredView(source, R.id.cellFragmentCriticListMemberTitleTV, "field 'cellFragmentCriticListMemberTitleTV'");
    target.cellFragmentCriticListMemberTitleTV = finder.castView(view, R.id.cellFragmentCriticListMemberTitleTV, "field 'cellFragmentCriticListMemberTitleTV'");
    view = finder.findRequiredView(source, R.id.cellFragmentCriticListDateTV, "field 'cellFragmentCriticListDateTV'");
    target.cellFragmentCriticListDateTV = finder.castView(view, R.id.cellFragmentCriticListDateTV, "field 'cellFragmentCriticListDateTV'");
    view = finder.findRequiredView(source, R.id.cellFragmentCriticListScoreTV, "field 'cellFragmentCriticListScoreTV'");
    target.cellFragmentCriticListScoreTV = finder.castView(view, R.id.cellFragmentCriticListScoreTV, "field 'cellFragmentCriticListScoreTV'");
    view = finder.findRequiredView(source, R.id.cellFragmentCriticListBodyTV, "field 'cellFragmentCriticListBodyTV'");
    target.cellFragmentCriticListBodyTV = finder.castView(view, R.id.cellFragmentCriticListBodyTV, "field 'cellFragmentCriticListBodyTV'");
    view = finder.findRequiredView(source, R.id.cellFragmentCriticListMoviePosterIV, "field 'cellFragmentCriticListMoviePosterIV'");
    target.cellFragmentCriticListMoviePosterIV = finder.castView(view, R.id.cellFragmentCriticListMoviePosterIV, "field 'cellFragmentCriticListMoviePosterIV'");
    view = finder.findRequiredView(source, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    target.cellVerticalContainerCV = finder.castView(view, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
  }

  /**
   * Drops every view reference that inject set, in the same field order, so the holder no longer
   * points at the cell's views.
   */
  @Override public void reset(T target) {
    target.cellFragmentCriticListCriticTitleTV = null;
    target.cellFragmentCriticListMemberTitleTV = null;
    target.cellFragmentCriticListDateTV = null;
    target.cellFragmentCriticListScoreTV = null;
    target.cellFragmentCriticListBodyTV = null;
    target.cellFragmentCriticListMoviePosterIV = null;
    target.cellVerticalContainerCV = null;
  }
}
