/*
 * Binds the two views of a TheaterDetailActivity to its fields. inject looks up each required view
 * by id in source, casts it to RecyclerView or TabLayout, and assigns it to the target. reset sets
 * both fields back to null.
 */
package com.mitetor.cine35mm.Views.Theaters;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class TheaterDetailActivity$$ViewInjector<T extends com.mitetor.cine35mm.Views.Theaters.TheaterDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what the binding library reports if the view with this id is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.activityTheaterDetailRV, "field 'activityTheaterDetailRV'");
    target.activityTheaterDetailRV = (RecyclerView) finder.castView(view, R.id.activityTheaterDetailRV, "field 'activityTheaterDetailRV'");
    view = finder.findRequiredView(source, R.id.activityTheaterDetailDatesTL, "field 'activityTheaterDetailDatesTL'");
    target.activityTheaterDetailDatesTL = (TabLayout) finder.castView(view, R.id.activityTheaterDetailDatesTL, "field 'activityTheaterDetailDatesTL'");
  }

  @Override public void reset(T target) {
    target.activityTheaterDetailRV = null;
    target.activityTheaterDetailDatesTL = null;
  }
}
