/*
 * Binds the four child views of a trailer cell to its ViewHolder's fields and clears them,
 * following ButterKnife's Injector contract. inject finds each view by id and casts it to the
 * field's type, and reset nulls the same fields.
 */
package com.mitetor.cine35mm.Views.Main.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

/**
 *
 * ViewHolder injector
 *
 */

public class MainTrailersAdapter$ViewHolder$$ViewInjector<T extends MainTrailersAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws, naming the quoted field, if the layout lacks an id. castView fails if
   * the view's type does not match the field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cellMainTrailerMoviePosterIV, "field 'cellMainTrailerMoviePosterIV'");
    target.cellMainTrailerMoviePosterIV = finder.castView(view, R.id.cellMainTrailerMoviePosterIV, "field 'cellMainTrailerMoviePosterIV'");
    view = finder.findRequiredView(source, R.id.cellMainTrailerMovieTitleTV, "field 'cellMainTrailerMovieTitleTV'");
    target.cellMainTrailerMovieTitleTV = finder.castView(view, R.id.cellMainTrailerMovieTitleTV, "field 'cellMainTrailerMovieTitleTV'");
    view = finder.findRequiredView(source, R.id.cellMainTrailerTrailerTitleTV, "field 'cellMainTrailerTrailerTitleTV'");
    target.cellMainTrailerTrailerTitleTV = finder.castView(view, R.id.cellMainTrailerTrailerTitleTV, "field 'cellMainTrailerTrailerTitleTV'");
    view = finder.findRequiredView(source, R.id.cellContainerRL, "field 'cellContainerRL'");
    target.cellContainerRL = finder.castView(view, R.id.cellContainerRL, "field 'cellContainerRL'");
  }

  /**
   * Clears exactly the four fields inject set. The holder needs a new injection before it is used
   * again.
   */
  @Override public void reset(T target) {
    target.cellMainTrailerMoviePosterIV = null;
    target.cellMainTrailerMovieTitleTV = null;
    target.cellMainTrailerTrailerTitleTV = null;
    target.cellContainerRL = null;
  }
}
