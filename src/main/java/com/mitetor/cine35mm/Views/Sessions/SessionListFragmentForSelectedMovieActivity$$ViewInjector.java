/*
 * Binds the title text and the fragment container of SessionListFragmentForSelectedMovieActivity,
 * found by R.id.titleTV and R.id.container, onto its fields. It throws when either id is missing
 * from the source, and reset nulls both.
 */
package com.mitetor.cine35mm.Views.Sessions;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;

public class SessionListFragmentForSelectedMovieActivity$$ViewInjector<T extends SessionListFragmentForSelectedMovieActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
        target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
      view = finder.findRequiredView(source, R.id.container, "field 'container'");
        // The activity places SessionsFragment in this container.
        target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void reset(T target) {
    target.titleTV = null;
    target.container = null;
  }
}
