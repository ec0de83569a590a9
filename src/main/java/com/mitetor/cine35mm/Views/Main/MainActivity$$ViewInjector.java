/*
 * Binds MainActivity's three view fields to views found by id through ButterKnife's Finder, and
 * clears them again. inject looks up each required view in source, casts it to the field's type
 * and stores it on target. reset sets the same three fields to null so the activity no longer
 * holds those views.
 */
package com.mitetor.cine35mm.Views.Main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a required view missing from the layout is
    // reported by field name.
    view = finder.findRequiredView(source, R.id.toolbarTitleTV, "field 'toolbarTitleTV'");
    target.toolbarTitleTV = finder.castView(view, R.id.toolbarTitleTV, "field 'toolbarTitleTV'");
    view = finder.findRequiredView(source, R.id.toolbarIV, "field 'toolbarIV'");
    target.toolbarIV = finder.castView(view, R.id.toolbarIV, "field 'toolbarIV'");
    view = finder.findRequiredView(source, R.id.activityMainViewContainer, "field 'activityMainViewContainer'");
    target.activityMainViewContainer = finder.castView(view, R.id.activityMainViewContainer, "field 'activityMainViewContainer'");
  }

  @Override public void reset(T target) {
    target.toolbarTitleTV = null;
    target.toolbarIV = null;
    target.activityMainViewContainer = null;
  }
}
