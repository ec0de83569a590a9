/*
 * Binds the fragment's container layout and pager fields from the inflated view by resource id,
 * then clears them. findRequiredView fails when an id is missing, and castView converts the view
 * to the field's type.
 */
package com.mitetor.cine35mm.Views.Theaters;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class NearbyTheatersMapFragment$$ViewInjector<T extends NearbyTheatersMapFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragmentMapFragmentViewPagerContainerRL, "field 'fragmentMapFragmentViewPagerContainerRL'");
    target.fragmentMapFragmentViewPagerContainerRL = finder.castView(view, R.id.fragmentMapFragmentViewPagerContainerRL, "field 'fragmentMapFragmentViewPagerContainerRL'");
    view = finder.findRequiredView(source, R.id.mapRV, "field 'mapRV'");
    target.mapRV = finder.castView(view, R.id.mapRV, "field 'mapRV'");
  }

  /**
   * Nulls both bound fields so the fragment no longer holds the views once its view is gone;
   * inject must run again before they are used.
   */
  @Override public void reset(T target) {
    target.fragmentMapFragmentViewPagerContainerRL = null;
    target.mapRV = null;
  }
}
