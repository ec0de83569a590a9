/*
 * Butter Knife view binder for SessionsFragment: inject looks up four views by id in the given
 * source and stores them in the fragment's fields, and reset clears those fields again. The
 * fragment calls inject from onCreateView and reset from onDestroyView, so the fields are non-null
 * only while its view exists.
 */
package com.mitetor.cine35mm.Views.Sessions;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;

// Generated code from Butter Knife. Do not modify!
public class SessionsFragment$$ViewInjector<T extends com.mitetor.cine35mm.Views.Sessions.SessionsFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up as required and then cast to the field's type, so a missing id or a
   * view of the wrong type fails here, with the field name in the message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragmentSessionsCityNameTV, "field 'fragmentSessionsCityNameTV'");
    target.fragmentSessionsCityNameTV = (RegularFontTextView) finder.castView(view, R.id.fragmentSessionsCityNameTV, "field 'fragmentSessionsCityNameTV'");
    view = finder.findRequiredView(source, R.id.fragmentSessionsMovieNameTV, "field 'fragmentSessionsMovieNameTV'");
    target.fragmentSessionsMovieNameTV = (RegularFontTextView) finder.castView(view, R.id.fragmentSessionsMovieNameTV, "field 'fragmentSessionsMovieNameTV'");
    view = finder.findRequiredView(source, R.id.fragmentSessionsRV, "field 'fragmentSessionsRV'");
    target.fragmentSessionsRV = (RecyclerView) finder.castView(view, R.id.fragmentSessionsRV, "field 'fragmentSessionsRV'");
    view = finder.findRequiredView(source, R.id.fragmentSessionsDatesTL, "field 'fragmentSessionsDatesTL'");
    target.fragmentSessionsDatesTL = (TabLayout) finder.castView(view, R.id.fragmentSessionsDatesTL, "field 'fragmentSessionsDatesTL'");
  }

  /**
   * Sets the same four fields back to null, which the fragment's null checks use to tell whether
   * its view still exists.
   */
  @Override public void reset(T target) {
    target.fragmentSessionsCityNameTV = null;
    target.fragmentSessionsMovieNameTV = null;
    target.fragmentSessionsRV = null;
    target.fragmentSessionsDatesTL = null;
  }
}
