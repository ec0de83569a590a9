/*
 * Binds SplashActivity's retry label and routes its clicks to OnRetryClicked. inject looks the
 * view up by id and fails if it is missing, while reset clears the field again.
 */
package com.mitetor.cine35mm;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;

public class SplashActivity$$ViewInjector<T extends SplashActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activitySplashRetryTV, "field 'activitySplashRetryTV' and method 'OnRetryClicked'");
    target.activitySplashRetryTV = finder.castView(view, R.id.activitySplashRetryTV, "field 'activitySplashRetryTV'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.OnRetryClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.activitySplashRetryTV = null;
  }
}
