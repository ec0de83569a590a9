/*
 * Binds the eight views of a profile comment cell into ProfileCommentListAdapter.ViewHolder and
 * clears them again. inject requires each id to be present in the source view through the finder
 * and casts the found view to the field's type. The field description it passes names the field in
 * the error for a missing or mistyped view. reset nulls every field that inject set. The lookup
 * order differs from the holder's field order, which has no effect because each id is looked up on
 * its own.
 */
package com.mitetor.cine35mm.Views.Profile.Adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class ProfileCommentListAdapter$ViewHolder$$ViewInjector<T extends ProfileCommentListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * All fields are filled before the ViewHolder constructor attaches its listener to
   * cellVerticalContainerCV. onBindViewHolder writes to every one of them, so none may be left
   * unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cellCommentListActivityMovieIV, "field 'cellCommentListActivityMovieIV'");
    target.cellCommentListActivityMovieIV = (ImageView) finder.castView(view, R.id.cellCommentListActivityMovieIV, "field 'cellCommentListActivityMovieIV'");
    view = finder.findRequiredView(source, R.id.cellCommentListActivityBodyTV, "field 'cellCommentListActivityBodyTV'");
    target.cellCommentListActivityBodyTV = (TextView) finder.castView(view, R.id.cellCommentListActivityBodyTV, "field 'cellCommentListActivityBodyTV'");
    view = finder.findRequiredView(source, R.id.cellCommentListActivityScoreTV, "field 'cellCommentListActivityScoreTV'");
    target.cellCommentListActivityScoreTV = (TextView) finder.castView(view, R.id.cellCommentListActivityScoreTV, "field 'cellCommentListActivityScoreTV'");
    view = finder.findRequiredView(source, R.id.cellCommentListActivityDateTV, "field 'cellCommentListActivityDateTV'");
    target.cellCommentListActivityDateTV = (TextView) finder.castView(view, R.id.cellCommentListActivityDateTV, "field 'cellCommentListActivityDateTV'");
    view = finder.findRequiredView(source, R.id.cellCommentListActivityMovieTitleTV, "field 'cellCommentListActivityMovieTitleTV'");
    target.cellCommentListActivityMovieTitleTV = (TextView) finder.castView(view, R.id.cellCommentListActivityMovieTitleTV, "field 'cellCommentListActivityMovieTitleTV'");
    view = finder.findRequiredView(source, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    target.cellVerticalContainerCV = (CardView) finder.castView(view, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    view = finder.findRequiredView(source, R.id.cellCommentListActivityUserHolderLL, "field 'cellCommentListActivityUserHolderLL'");
    target.cellCommentListActivityUserHolderLL = (LinearLayout) finder.castView(view, R.id.cellCommentListActivityUserHolderLL, "field 'cellCommentListActivityUserHolderLL'");
    // The spoiler label is bound like the other views. The adapter shows either this label or the
    // comment body.
    view = finder.findRequiredView(source, R.id.cellCommentListActivitySpoilerTV, "field 'cellCommentListActivitySpoilerTV'");
    target.cellCommentListActivitySpoilerTV = (TextView) finder.castView(view, R.id.cellCommentListActivitySpoilerTV, "field 'cellCommentListActivitySpoilerTV'");
  }

  /**
   * Nulls the same eight references that inject set. inject must run again before the holder is
   * used.
   */
  @Override public void reset(T target) {
    target.cellCommentListActivityMovieIV = null;
    target.cellCommentListActivityBodyTV = null;
    target.cellCommentListActivityScoreTV = null;
    target.cellCommentListActivityDateTV = null;
    target.cellCommentListActivityMovieTitleTV = null;
    target.cellVerticalContainerCV = null;
    target.cellCommentListActivityUserHolderLL = null;
    target.cellCommentListActivitySpoilerTV = null;
  }
}
