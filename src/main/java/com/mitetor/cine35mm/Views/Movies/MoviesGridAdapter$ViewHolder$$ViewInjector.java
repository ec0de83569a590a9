/*
 * Binds the six @InjectView fields of a MoviesGridAdapter.ViewHolder to views in one grid cell,
 * and clears them again. inject looks up each id within source, fails when a view is missing, and
 * casts it to the field's declared type, such as the custom font text views for score, title and
 * genre. The quoted name is used in that failure message. The container must be bound here,
 * because the ViewHolder constructor sets its click listener right after inject.
 */
package com.mitetor.cine35mm.Views.Movies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.BoldTecnicaFontTextView;
import com.mitetor.cine35mm.Components.Textviews.LightFontTextView;
import com.mitetor.cine35mm.R;

public class MoviesGridAdapter$ViewHolder$$ViewInjector<T extends MoviesGridAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds one view by id and then casts it to its field's type. The poster stays a
    // plain ImageView.
    view = finder.findRequiredView(source, R.id.cellVerticalMoviePosterIV, "field 'cellVerticalMoviePosterIV'");
    target.cellVerticalMoviePosterIV = finder.castView(view, R.id.cellVerticalMoviePosterIV, "field 'cellVerticalMoviePosterIV'");
    view = finder.findRequiredView(source, R.id.cellVerticalMovieScoreTV, "field 'cellVerticalMovieScoreTV'");
    target.cellVerticalMovieScoreTV = finder.castView(view, R.id.cellVerticalMovieScoreTV, "field 'cellVerticalMovieScoreTV'");
    view = finder.findRequiredView(source, R.id.cellVerticalMovieTitleTV, "field 'cellVerticalMovieTitleTV'");
    target.cellVerticalMovieTitleTV = finder.castView(view, R.id.cellVerticalMovieTitleTV, "field 'cellVerticalMovieTitleTV'");
    view = finder.findRequiredView(source, R.id.cellVerticalMovieGenreTV, "field 'cellVerticalMovieGenreTV'");
    target.cellVerticalMovieGenreTV = finder.castView(view, R.id.cellVerticalMovieGenreTV, "field 'cellVerticalMovieGenreTV'");
    view = finder.findRequiredView(source, R.id.cellVerticalMovieIsNewIV, "field 'cellVerticalMovieIsNewIV'");
    target.cellVerticalMovieIsNewIV = finder.castView(view, R.id.cellVerticalMovieIsNewIV, "field 'cellVerticalMovieIsNewIV'");
    view = finder.findRequiredView(source, R.id.cellVerticalContainerLL, "field 'cellVerticalContainerLL'");
    target.cellVerticalContainerLL = finder.castView(view, R.id.cellVerticalContainerLL, "field 'cellVerticalContainerLL'");
  }

  /**
   * Nulls every cell view field, so the holder keeps no view references after reset.
   */
  @Override public void reset(T target) {
    target.cellVerticalMoviePosterIV = null;
    target.cellVerticalMovieScoreTV = null;
    target.cellVerticalMovieTitleTV = null;
    target.cellVerticalMovieGenreTV = null;
    target.cellVerticalMovieIsNewIV = null;
    target.cellVerticalContainerLL = null;
  }
}
