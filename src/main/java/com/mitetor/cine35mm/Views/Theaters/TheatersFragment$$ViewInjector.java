/*
 * Binds the fragment's two view fields from a view hierarchy and clears them again: inject looks
 * up each view by id and casts it into its field, and reset nulls both.
 */
package com.mitetor.cine35mm.Views.Theaters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;

public class TheatersFragment$$ViewInjector<T extends TheatersFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is absent, so both views
   * must exist in the inflated layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragmentTheatersCityNameTV, "field 'fragmentTheatersCityNameTV'");
    target.fragmentTheatersCityNameTV = finder.castView(view, R.id.fragmentTheatersCityNameTV, "field 'fragmentTheatersCityNameTV'");
    view = finder.findRequiredView(source, R.id.fragmenttheatersRV, "field 'fragmenttheatersRV'");
    target.fragmenttheatersRV = finder.castView(view, R.id.fragmenttheatersRV, "field 'fragmenttheatersRV'");
  }

  /**
   * TheatersFragment calls this from onDestroyView, after which both fields are null until the
   * next inject.
   */
  @Override public void reset(T target) {
    target.fragmentTheatersCityNameTV = null;
    target.fragmenttheatersRV = null;
  }
}
