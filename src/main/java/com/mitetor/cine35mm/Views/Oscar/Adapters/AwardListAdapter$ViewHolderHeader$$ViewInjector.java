/*
 * Binds the header holder's title and description text views from the inflated header layout by
 * required lookup and cast, and nulls both on reset.
 */
package com.mitetor.cine35mm.Views.Oscar.Adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class AwardListAdapter$ViewHolderHeader$$ViewInjector<T extends AwardListAdapter.ViewHolderHeader> implements ButterKnife.Injector<T> {
  /**
   * Both ids must exist in the source; a missing one fails with the quoted field name.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activityOscarTitleTV, "field 'activityOscarTitleTV'");
    target.activityOscarTitleTV = finder.castView(view, R.id.activityOscarTitleTV, "field 'activityOscarTitleTV'");
    view = finder.findRequiredView(source, R.id.activityOscarDescTV, "field 'activityOscarDescTV'");
    target.activityOscarDescTV = finder.castView(view, R.id.activityOscarDescTV, "field 'activityOscarDescTV'");
  }

  /**
   * These are the only two fields inject sets, so clearing them undoes the binding.
   */
  @Override public void reset(T target) {
    target.activityOscarTitleTV = null;
    target.activityOscarDescTV = null;
  }
}
