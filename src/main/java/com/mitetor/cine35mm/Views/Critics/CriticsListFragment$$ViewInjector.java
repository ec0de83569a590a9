/*
 * Finds the RecyclerView with id fragmentCriticsRV inside the fragment's view and stores it in the
 * fragment's field. reset nulls that field again; the fragment triggers these through ButterKnife
 * in onCreateView and onDestroyView.
 */
package com.mitetor.cine35mm.Views.Critics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class CriticsListFragment$$ViewInjector<T extends com.mitetor.cine35mm.Views.Critics.CriticsListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragmentCriticsRV, "field 'fragmentCriticsRV'");
    target.fragmentCriticsRV = (RecyclerView) finder.castView(view, R.id.fragmentCriticsRV, "field 'fragmentCriticsRV'");
  }

  @Override public void reset(T target) {
    target.fragmentCriticsRV = null;
  }
}
