/*
 * Binds the forgot-password email field and save button into the activity's fields, and routes a
 * tap on save to OnSaveCliked. reset clears both fields.
 */
package com.mitetor.cine35mm.Components.Dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitetor.cine35mm.Components.Edittexts.RegularFontEdittext;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.R;

public class ForgotPasswordDialogActivity$$ViewInjector<T extends com.mitetor.cine35mm.Components.Dialogs.ForgotPasswordDialogActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Looked up by id in source, and throws if the id is missing. Only the save button gets a
    // click listener.
    view = finder.findRequiredView(source, R.id.activityForgotPasswordEmailET, "field 'activityForgotPasswordEmailET'");
    target.activityForgotPasswordEmailET = finder.castView(view, R.id.activityForgotPasswordEmailET, "field 'activityForgotPasswordEmailET'");
    view = finder.findRequiredView(source, R.id.activityForgotPasswordSaveTV, "field 'activityForgotPasswordSaveTV' and method 'OnSaveCliked'");
    target.activityForgotPasswordSaveTV = finder.castView(view, R.id.activityForgotPasswordSaveTV, "field 'activityForgotPasswordSaveTV'");
    // The debounced listener turns a quick double tap on save into one call, so only one reset
    // request is sent.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnSaveCliked();
        }
      });
  }

  @Override public void reset(T target) {
    target.activityForgotPasswordEmailET = null;
    target.activityForgotPasswordSaveTV = null;
  }
}
