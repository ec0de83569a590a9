/*
 * Binds the settings layout's views to the matching fields of SettingsActivity and wires the
 * notification-settings row to its click method. ButterKnife.inject finds this class for the
 * activity and calls inject, which must run after the layout is set so every id can be found.
 * reset later clears the stored view references.
 */
package com.mitetor.cine35mm.Views.Settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitetor.cine35mm.R;

public class SettingsActivity$$ViewInjector<T extends com.mitetor.cine35mm.Views.Settings.SettingsActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted description when the id
   * is absent from source. castView then casts the view to the field's type. The notification row
   * is looked up only to attach its listener and is never stored in a field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.activitySettingsCountryTV, "field 'activitySettingsCountryTV'");
    target.activitySettingsCountryTV = finder.castView(view, R.id.activitySettingsCountryTV, "field 'activitySettingsCountryTV'");
    view = finder.findRequiredView(source, R.id.activitySettingsCityTV, "field 'activitySettingsCityTV'");
    target.activitySettingsCityTV = finder.castView(view, R.id.activitySettingsCityTV, "field 'activitySettingsCityTV'");
    view = finder.findRequiredView(source, R.id.activitySettingsLanguageTV, "field 'activitySettingsLanguageTV'");
    target.activitySettingsLanguageTV = finder.castView(view, R.id.activitySettingsLanguageTV, "field 'activitySettingsLanguageTV'");
    view = finder.findRequiredView(source, R.id.activitySettingsSaveTV, "field 'activitySettingsSaveTV'");
    target.activitySettingsSaveTV = finder.castView(view, R.id.activitySettingsSaveTV, "field 'activitySettingsSaveTV'");
    view = finder.findRequiredView(source, R.id.activitySettingsCancelTV, "field 'activitySettingsCancelTV'");
    target.activitySettingsCancelTV = finder.castView(view, R.id.activitySettingsCancelTV, "field 'activitySettingsCancelTV'");
    view = finder.findRequiredView(source, R.id.activitySettingsButtonsLL, "field 'activitySettingsButtonsLL'");
    target.activitySettingsButtonsLL = finder.castView(view, R.id.activitySettingsButtonsLL, "field 'activitySettingsButtonsLL'");
    view = finder.findRequiredView(source, R.id.activitySettingsSortingCriteriaTV, "field 'activitySettingsSortingCriteriaTV'");
    target.activitySettingsSortingCriteriaTV = finder.castView(view, R.id.activitySettingsSortingCriteriaTV, "field 'activitySettingsSortingCriteriaTV'");
    // The description names the method rather than a field because this view is bound only for its
    // click handler.
    view = finder.findRequiredView(source, R.id.activitySettingsNotificationSettingsTV, "method 'onClickNotSettings'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap on the row opens the notification screen once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickNotSettings();
        }
      });
  }

  /**
   * Nulls the nine injected fields; the click listener set on the notification row stays attached
   * to that view.
   */
  @Override public void reset(T target) {
    target.titleTV = null;
    target.toolbar = null;
    target.activitySettingsCountryTV = null;
    target.activitySettingsCityTV = null;
    target.activitySettingsLanguageTV = null;
    target.activitySettingsSaveTV = null;
    target.activitySettingsCancelTV = null;
    target.activitySettingsButtonsLL = null;
    target.activitySettingsSortingCriteriaTV = null;
  }
}
