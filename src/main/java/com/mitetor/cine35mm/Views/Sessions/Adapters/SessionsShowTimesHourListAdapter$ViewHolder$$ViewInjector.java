/*
 * Binds the hourTV text view of a SessionsShowTimesHourListAdapter.ViewHolder to the view with id
 * hourTV in the inflated cell, failing if that id is absent, and nulls the field on reset.
 */
package com.mitetor.cine35mm.Views.Sessions.Adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class SessionsShowTimesHourListAdapter$ViewHolder$$ViewInjector<T extends SessionsShowTimesHourListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hourTV, "field 'hourTV'");
    target.hourTV = finder.castView(view, R.id.hourTV, "field 'hourTV'");
  }

  @Override public void reset(T target) {
    target.hourTV = null;
  }
}
