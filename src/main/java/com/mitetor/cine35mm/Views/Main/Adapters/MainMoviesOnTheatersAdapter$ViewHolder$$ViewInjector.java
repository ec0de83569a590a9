/*
 * Binds the five child views of a now-in-theaters movie cell to its ViewHolder's fields, and
 * clears them again, following ButterKnife's Injector contract. inject finds each view by resource
 * id in the source through the Finder and casts it to the field's type. reset nulls the same
 * fields. ButterKnife.inject in the ViewHolder constructor fills the fields through this class, so
 * they can only be read after that call.
 */
package com.mitetor.cine35mm.Views.Main.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.BoldTecnicaFontTextView;
import com.mitetor.cine35mm.Components.Textviews.LightFontTextView;
import com.mitetor.cine35mm.R;

/**
 *
 * ViewHolder injector
 *
 */

public class MainMoviesOnTheatersAdapter$ViewHolder$$ViewInjector<T extends MainMoviesOnTheatersAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView throws if its id is not in the inflated layout, and the quoted field
   * name goes into that error. castView then gives the view the field's declared type, so a layout
   * view of another type fails here rather than later during a bind.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cellVerticalMoviePosterIV, "field 'cellVerticalMoviePosterIV'");
    target.cellVerticalMoviePosterIV = finder.castView(view, R.id.cellVerticalMoviePosterIV, "field 'cellVerticalMoviePosterIV'");
    view = finder.findRequiredView(source, R.id.cellVerticalMovieScoreTV, "field 'cellVerticalMovieScoreTV'");
    target.cellVerticalMovieScoreTV = finder.castView(view, R.id.cellVerticalMovieScoreTV, "field 'cellVerticalMovieScoreTV'");
    view = finder.findRequiredView(source, R.id.cellVerticalMovieTitleTV, "field 'cellVerticalMovieTitleTV'");
    target.cellVerticalMovieTitleTV = finder.castView(view, R.id.cellVerticalMovieTitleTV, "field 'cellVerticalMovieTitleTV'");
    view = finder.findRequiredView(source, R.id.cellVerticalMovieIsNewIV, "field 'cellVerticalMovieIsNewIV'");
    target.cellVerticalMovieIsNewIV = finder.castView(view, R.id.cellVerticalMovieIsNewIV, "field 'cellVerticalMovieIsNewIV'");
    view = finder.findRequiredView(source, R.id.cellVerticalContainerRL, "field 'cellVerticalContainerRL'");
    target.cellVerticalContainerRL = finder.castView(view, R.id.cellVerticalContainerRL, "field 'cellVerticalContainerRL'");
  }

  /**
   * Nulls exactly the five fields that inject set, dropping the holder's references to its views.
   * They must be injected again before the holder is bound.
   */
  @Override public void reset(T target) {
    target.cellVerticalMoviePosterIV = null;
    target.cellVerticalMovieScoreTV = null;
    target.cellVerticalMovieTitleTV = null;
    target.cellVerticalMovieIsNewIV = null;
    target.cellVerticalContainerRL = null;
  }
}
