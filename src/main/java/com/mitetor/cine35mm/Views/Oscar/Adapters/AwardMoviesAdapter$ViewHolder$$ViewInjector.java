/*
 * Binds the four view fields of a nominee movie cell and nulls them on reset. Each view is found
 * by required lookup in the inflated layout and cast to the field's type. ButterKnife.inject runs
 * this from the holder's constructor.
 */
package com.mitetor.cine35mm.Views.Oscar.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class AwardMoviesAdapter$ViewHolder$$ViewInjector<T extends AwardMoviesAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * A missing id or a wrong view type fails with the quoted field name, so the four fields are all
   * set only when every lookup succeeds.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cellVerticalMoviePosterIV, "field 'cellVerticalMoviePosterIV'");
    target.cellVerticalMoviePosterIV = finder.castView(view, R.id.cellVerticalMoviePosterIV, "field 'cellVerticalMoviePosterIV'");
    view = finder.findRequiredView(source, R.id.cellVerticalMovieTitleTV, "field 'cellVerticalMovieTitleTV'");
    target.cellVerticalMovieTitleTV = finder.castView(view, R.id.cellVerticalMovieTitleTV, "field 'cellVerticalMovieTitleTV'");
    view = finder.findRequiredView(source, R.id.cellMovieWinnerLL, "field 'cellMovieWinnerLL'");
    target.cellMovieWinnerLL = finder.castView(view, R.id.cellMovieWinnerLL, "field 'cellMovieWinnerLL'");
    view = finder.findRequiredView(source, R.id.cellVerticalContainerRL, "field 'cellVerticalContainerRL'");
    target.cellVerticalContainerRL = finder.castView(view, R.id.cellVerticalContainerRL, "field 'cellVerticalContainerRL'");
  }

  /**
   * Clears exactly the fields inject assigned, releasing the holder's references to its views.
   */
  @Override public void reset(T target) {
    target.cellVerticalMoviePosterIV = null;
    target.cellVerticalMovieTitleTV = null;
    target.cellMovieWinnerLL = null;
    target.cellVerticalContainerRL = null;
  }
}
