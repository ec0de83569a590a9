/*
 * Binds the seven child views of one critic list cell onto a CriticsListAdapter.ViewHolder and
 * clears them again. The holder's constructor calls ButterKnife.inject, which reaches inject here.
 * inject looks up each view by resource id inside source, casts it to the type the holder field
 * declares, and stores it in that field. reset sets the same seven fields back to null.
 */
package com.mitetor.cine35mm.Views.Critics.Adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.BoldTecnicaFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;

public class CriticsListAdapter$ViewHolder$$ViewInjector<T extends com.mitetor.cine35mm.Views.Critics.Adapters.CriticsListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws rather than returning null when an id is absent from the cell layout,
   * and the quoted field name is used in that error message. castView fails in the same way when
   * the found view is not of the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; each view is assigned to its field before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.cellFragmentCriticListCriticTitleTV, "field 'cellFragmentCriticListCriticTitleTV'");
    target.cellFragmentCriticListCriticTitleTV = (BoldFontTextView) finder.castView(view, R.id.cellFragmentCriticListCriticTitleTV, "field 'cellFragmentCriticListCriticTitleTV'");
    view = finder.findRequiredView(source, R.id.cellFragmentCriticListMemberTitleTV, "field 'cellFragmentCriticListMemberTitleTV'");
    target.cellFragmentCriticListMemberTitleTV = (BoldFontTextView) finder.castView(view, R.id.cellFragmentCriticListMemberTitleTV, "field 'cellFragmentCriticListMemberTitleTV'");
    view = finder.findRequiredView(source, R.id.cellFragmentCriticListDateTV, "field 'cellFragmentCriticListDateTV'");
    target.cellFragmentCriticListDateTV = (RegularFontTextView) finder.castView(view, R.id.cellFragmentCriticListDateTV, "field 'cellFragmentCriticListDateTV'");
    view = finder.findRequiredView(source, R.id.cellFragmentCriticListScoreTV, "field 'cellFragmentCriticListScoreTV'");
    target.cellFragmentCriticListScoreTV = (BoldTecnicaFontTextView) finder.castView(view, R.id.cellFragmentCriticListScoreTV, "field 'cellFragmentCriticListScoreTV'");
    view = finder.findRequiredView(source, R.id.cellFragmentCriticListBodyTV, "field 'cellFragmentCriticListBodyTV'");
    target.cellFragmentCriticListBodyTV = (RegularFontTextView) finder.castView(view, R.id.cellFragmentCriticListBodyTV, "field 'cellFragmentCriticListBodyTV'");
    view = finder.findRequiredView(source, R.id.cellFragmentCriticListMoviePosterIV, "field 'cellFragmentCriticListMoviePosterIV'");
    target.cellFragmentCriticListMoviePosterIV = (ImageView) finder.castView(view, R.id.cellFragmentCriticListMoviePosterIV, "field 'cellFragmentCriticListMoviePosterIV'");
    // The card container is the view the holder attaches its click listener to, so it has to be
    // bound before the holder's constructor continues past inject.
    view = finder.findRequiredView(source, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    target.cellVerticalContainerCV = (CardView) finder.castView(view, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
  }

  /**
   * Nulling the fields releases the holder's references to the cell views; the fields stay null
   * until inject runs again.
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
