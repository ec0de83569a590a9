/*
 * Binds the critic detail screen's views to the activity's fields and attaches click handlers to
 * three of them. inject walks the view ids one at a time: it finds each view in source, casts it
 * to the field's declared type, and stores it on the target. For the member title, member image
 * and movie detail image, it also sets a listener that calls the matching target method. reset
 * clears the same twelve fields. inject depends on the layout already being in place, since every
 * lookup is required.
 */
package com.mitetor.cine35mm.Views.Critics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitetor.cine35mm.R;

/**
 * The type bound lets inject and reset write the activity's non-private view fields directly;
 * those fields must stay visible to this package for that to compile.
 */
public class CriticDetailActivity$$ViewInjector<T extends com.mitetor.cine35mm.Views.Critics.CriticDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of lines finds one view and stores it. The local view is reused so that a listener
   * can be attached to the view just found before moving on.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source. The quoted text names the field
    // in that error, so a layout that lacks any of these ids fails during injection.
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    // castView converts the found View to the field's type, such as RegularFontTextView. A layout
    // element of another class fails here instead of at first use.
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.activityCriticDetailIV, "field 'activityCriticDetailIV'");
    target.activityCriticDetailIV = finder.castView(view, R.id.activityCriticDetailIV, "field 'activityCriticDetailIV'");
    // The description mentions both the field and the handler method, because this one view is
    // stored and also given a click listener.
    view = finder.findRequiredView(source, R.id.activityCriticDetailMemberTitleTV, "field 'activityCriticDetailMemberTitleTV' and method 'onMemberTitleClicked'");
    target.activityCriticDetailMemberTitleTV = finder.castView(view, R.id.activityCriticDetailMemberTitleTV, "field 'activityCriticDetailMemberTitleTV'");
    // The debouncing listener drops a repeated tap that arrives before it re-enables, so
    // onMemberTitleClicked fires once per quick double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          // The listener captures the final target, so the click calls the same activity instance
          // that inject filled.
          target.onMemberTitleClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.activityCriticDetailDateTV, "field 'activityCriticDetailDateTV'");
    target.activityCriticDetailDateTV = finder.castView(view, R.id.activityCriticDetailDateTV, "field 'activityCriticDetailDateTV'");
    view = finder.findRequiredView(source, R.id.ll_member_title_bar, "field 'llMemberTitleBar'");
    target.llMemberTitleBar = finder.castView(view, R.id.ll_member_title_bar, "field 'llMemberTitleBar'");
    view = finder.findRequiredView(source, R.id.activityCriticDetailMovieTitleTV, "field 'activityCriticDetailMovieTitleTV'");
    target.activityCriticDetailMovieTitleTV = finder.castView(view, R.id.activityCriticDetailMovieTitleTV, "field 'activityCriticDetailMovieTitleTV'");
    // The member image gets its own listener and handler, separate from the one on the member
    // title.
    view = finder.findRequiredView(source, R.id.activityCriticDetailMemberIV, "field 'activityCriticDetailMemberIV' and method 'onMemberClicked'");
    target.activityCriticDetailMemberIV = finder.castView(view, R.id.activityCriticDetailMemberIV, "field 'activityCriticDetailMemberIV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onMemberClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.activityCriticDetailCriticTitleTV, "field 'activityCriticDetailCriticTitleTV'");
    target.activityCriticDetailCriticTitleTV = finder.castView(view, R.id.activityCriticDetailCriticTitleTV, "field 'activityCriticDetailCriticTitleTV'");
    view = finder.findRequiredView(source, R.id.activityCriticDetailCriticBodyTV, "field 'activityCriticDetailCriticBodyTV'");
    target.activityCriticDetailCriticBodyTV = finder.castView(view, R.id.activityCriticDetailCriticBodyTV, "field 'activityCriticDetailCriticBodyTV'");
    view = finder.findRequiredView(source, R.id.activityCriticDetailScoreTV, "field 'activityCriticDetailScoreTV'");
    target.activityCriticDetailScoreTV = finder.castView(view, R.id.activityCriticDetailScoreTV, "field 'activityCriticDetailScoreTV'");
    view = finder.findRequiredView(source, R.id.activityCriticDetailSV, "field 'activityCriticDetailSV'");
    target.activityCriticDetailSV = finder.castView(view, R.id.activityCriticDetailSV, "field 'activityCriticDetailSV'");
    // This is the third and last view with a click handler. It forwards to onMovieDetailClicked.
    view = finder.findRequiredView(source, R.id.activityCriticDetailMovieDetailIV, "field 'activityCriticDetailMovieDetailIV' and method 'onMovieDetailClicked'");
    target.activityCriticDetailMovieDetailIV = finder.castView(view, R.id.activityCriticDetailMovieDetailIV, "field 'activityCriticDetailMovieDetailIV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onMovieDetailClicked();
        }
      });
  }

  /**
   * Only the field references are nulled. The click listeners set in inject stay attached to their
   * views.
   */
  @Override public void reset(T target) {
    target.titleTV = null;
    target.activityCriticDetailIV = null;
    target.activityCriticDetailMemberTitleTV = null;
    target.activityCriticDetailDateTV = null;
    target.llMemberTitleBar = null;
    target.activityCriticDetailMovieTitleTV = null;
    target.activityCriticDetailMemberIV = null;
    target.activityCriticDetailCriticTitleTV = null;
    target.activityCriticDetailCriticBodyTV = null;
    target.activityCriticDetailScoreTV = null;
    target.activityCriticDetailSV = null;
    target.activityCriticDetailMovieDetailIV = null;
  }
}
