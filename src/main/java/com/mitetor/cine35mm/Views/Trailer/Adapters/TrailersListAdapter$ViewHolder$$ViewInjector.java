/*
 * Binds a trailer row's views to its TrailersListAdapter.ViewHolder. ButterKnife.inject in the
 * holder's constructor reaches inject, which looks up each of the four views by id in the row and
 * stores it, cast to its widget type, in the holder's package-visible fields. reset clears the
 * same four fields.
 */
package com.mitetor.cine35mm.Views.Trailer.Adapters;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TrailersListAdapter$ViewHolder$$ViewInjector<T extends TrailersListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the row layout, and castView fails when
    // the view found is not of the field's type; the quoted field name appears in those errors, so
    // a renamed layout id or changed widget class must be matched here.
    view = finder.findRequiredView(source, R.id.cellTrailerListMovieIV, "field 'cellTrailerListMovieIV'");
    target.cellTrailerListMovieIV = (RoundedImageView) finder.castView(view, R.id.cellTrailerListMovieIV, "field 'cellTrailerListMovieIV'");
    view = finder.findRequiredView(source, R.id.cellTrailerListMovieTitleTV, "field 'cellTrailerListMovieTitleTV'");
    target.cellTrailerListMovieTitleTV = (BoldFontTextView) finder.castView(view, R.id.cellTrailerListMovieTitleTV, "field 'cellTrailerListMovieTitleTV'");
    view = finder.findRequiredView(source, R.id.cellTrailerListMovieCastTV, "field 'cellTrailerListMovieCastTV'");
    target.cellTrailerListMovieCastTV = (RegularFontTextView) finder.castView(view, R.id.cellTrailerListMovieCastTV, "field 'cellTrailerListMovieCastTV'");
    view = finder.findRequiredView(source, R.id.cellVerticalContainerRL, "field 'cellVerticalContainerRL'");
    target.cellVerticalContainerRL = (RelativeLayout) finder.castView(view, R.id.cellVerticalContainerRL, "field 'cellVerticalContainerRL'");
  }

  /**
   * Nulls every field that inject set, so the holder keeps no views afterwards.
   */
  @Override public void reset(T target) {
    target.cellTrailerListMovieIV = null;
    target.cellTrailerListMovieTitleTV = null;
    target.cellTrailerListMovieCastTV = null;
    target.cellVerticalContainerRL = null;
  }
}
