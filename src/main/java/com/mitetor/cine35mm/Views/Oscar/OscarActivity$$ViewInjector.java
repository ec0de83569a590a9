/*
 * Binds the four OscarActivity views, namely the award list, the toolbar container, and the
 * overflow label and its wrapper, to the activity's fields by id, failing with the quoted field
 * name if a view is absent; reset nulls them again.
 */
package com.mitetor.cine35mm.Views.Oscar;

import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class OscarActivity$$ViewInjector<T extends OscarActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.awardsRV, "field 'awardsRV'");
    target.awardsRV = finder.castView(view, R.id.awardsRV, "field 'awardsRV'");
    view = finder.findRequiredView(source, R.id.toolbarOverflowItemTV, "field 'toolbarOverflowItemTV'");
    target.toolbarOverflowItemTV = finder.castView(view, R.id.toolbarOverflowItemTV, "field 'toolbarOverflowItemTV'");
    view = finder.findRequiredView(source, R.id.toolbarContainerRL, "field 'toolbarContainerRL'");
    target.toolbarContainerRL = finder.castView(view, R.id.toolbarContainerRL, "field 'toolbarContainerRL'");
    view = finder.findRequiredView(source, R.id.toolbarOverflowItemLL, "field 'toolbarOverflowItemLL'");
    target.toolbarOverflowItemLL = finder.castView(view, R.id.toolbarOverflowItemLL, "field 'toolbarOverflowItemLL'");
  }

  /**
   * Clears every field inject set, so the activity no longer holds the views after reset.
   */
  @Override public void reset(T target) {
    target.awardsRV = null;
    target.toolbarOverflowItemTV = null;
    target.toolbarContainerRL = null;
    target.toolbarOverflowItemLL = null;
  }
}
