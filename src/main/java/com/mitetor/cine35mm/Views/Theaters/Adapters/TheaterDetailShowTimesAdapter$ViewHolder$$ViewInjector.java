/*
 * Fills a movie row holder's seven view fields from its layout. inject looks up each id in the
 * source view and casts the result to the field's type, and reset sets the same fields back to
 * null. Every lookup uses the optional finder, so an id missing from the layout leaves its field
 * null instead of failing. The holder's constructor configures eventListRC right after injection,
 * so that id must be present.
 */
package com.mitetor.cine35mm.Views.Theaters.Adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class TheaterDetailShowTimesAdapter$ViewHolder$$ViewInjector<T extends TheaterDetailShowTimesAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.cellShowtimeMoviePosterIV, null);
    // The quoted field name labels the error raised when the view found for an id is not of the
    // field's type.
    target.cellShowtimeMoviePosterIV = finder.castView(view, R.id.cellShowtimeMoviePosterIV, "field 'cellShowtimeMoviePosterIV'");
    view = finder.findOptionalView(source, R.id.cellShowtimeMovieTitleTV, null);
    target.cellShowtimeMovieTitleTV = finder.castView(view, R.id.cellShowtimeMovieTitleTV, "field 'cellShowtimeMovieTitleTV'");
    view = finder.findOptionalView(source, R.id.cellShowtimeMovieDateTV, null);
    target.cellShowtimeMovieDateTV = finder.castView(view, R.id.cellShowtimeMovieDateTV, "field 'cellShowtimeMovieDateTV'");
    view = finder.findOptionalView(source, R.id.cellShowtimeMovieDirectorTV, null);
    target.cellShowtimeMovieDirectorTV = finder.castView(view, R.id.cellShowtimeMovieDirectorTV, "field 'cellShowtimeMovieDirectorTV'");
    view = finder.findOptionalView(source, R.id.cellShowtimeMovieCastTV, null);
    target.cellShowtimeMovieCastTV = finder.castView(view, R.id.cellShowtimeMovieCastTV, "field 'cellShowtimeMovieCastTV'");
    view = finder.findOptionalView(source, R.id.cellVerticalContainerCV, null);
    target.cellVerticalContainerCV = finder.castView(view, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    view = finder.findOptionalView(source, R.id.eventListRC, null);
    target.eventListRC = finder.castView(view, R.id.eventListRC, "field 'eventListRC'");
  }

  @Override
  public void reset(T target) {
    // Clears each field that inject set, one for one, so the holder no longer points at the row's
    // views.
    target.cellShowtimeMoviePosterIV = null;
    target.cellShowtimeMovieTitleTV = null;
    target.cellShowtimeMovieDateTV = null;
    target.cellShowtimeMovieDirectorTV = null;
    target.cellShowtimeMovieCastTV = null;
    target.cellVerticalContainerCV = null;
    target.eventListRC = null;
  }
}
