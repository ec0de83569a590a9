/*
 * Binds the nine view fields of a ProfileWatchListAdapter.ViewHolder to the views of one
 * watch-list cell, and clears them again. inject finds each view by resource id within source,
 * casts it to the field's type and assigns it. reset sets the same nine fields to null. The holder
 * constructor runs inject through ButterKnife.inject before it wires the card and add/remove click
 * listeners, which need cellVerticalContainerCV and cellWatchListActivityAddRemoveIV already set.
 */
package com.mitetor.cine35mm.Views.Profile.Adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.R;

/**
 * The bound on T gives access to the holder's package-private fields, which requires this class to
 * share the adapter's package.
 */
public class ProfileWatchListAdapter$ViewHolder$$ViewInjector<T extends ProfileWatchListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout missing one of these ids stops injection with an error
   * naming the field instead of leaving it null. Fields typed as plain TextView or ImageView
   * accept any matching view found there, while the title field needs a BoldFontTextView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cellWatchListActivityMovieIV, "field 'cellWatchListActivityMovieIV'");
    target.cellWatchListActivityMovieIV = finder.castView(view, R.id.cellWatchListActivityMovieIV, "field 'cellWatchListActivityMovieIV'");
    view = finder.findRequiredView(source, R.id.cellWatchListActivityMovieTitleTV, "field 'cellWatchListActivityMovieTitleTV'");
    target.cellWatchListActivityMovieTitleTV = finder.castView(view, R.id.cellWatchListActivityMovieTitleTV, "field 'cellWatchListActivityMovieTitleTV'");
    view = finder.findRequiredView(source, R.id.cellWatchListActivityMovieYearTV, "field 'cellWatchListActivityMovieYearTV'");
    target.cellWatchListActivityMovieYearTV = finder.castView(view, R.id.cellWatchListActivityMovieYearTV, "field 'cellWatchListActivityMovieYearTV'");
    view = finder.findRequiredView(source, R.id.cellWatchListActivityMovieDirectorTV, "field 'cellWatchListActivityMovieDirectorTV'");
    target.cellWatchListActivityMovieDirectorTV = finder.castView(view, R.id.cellWatchListActivityMovieDirectorTV, "field 'cellWatchListActivityMovieDirectorTV'");
    view = finder.findRequiredView(source, R.id.cellWatchListActivityMovieCastTV, "field 'cellWatchListActivityMovieCastTV'");
    target.cellWatchListActivityMovieCastTV = finder.castView(view, R.id.cellWatchListActivityMovieCastTV, "field 'cellWatchListActivityMovieCastTV'");
    view = finder.findRequiredView(source, R.id.cellWatchListActivityMovieRuntimeTV, "field 'cellWatchListActivityMovieRuntimeTV'");
    target.cellWatchListActivityMovieRuntimeTV = finder.castView(view, R.id.cellWatchListActivityMovieRuntimeTV, "field 'cellWatchListActivityMovieRuntimeTV'");
    view = finder.findRequiredView(source, R.id.cellWatchListActivityMovieGenreTV, "field 'cellWatchListActivityMovieGenreTV'");
    target.cellWatchListActivityMovieGenreTV = finder.castView(view, R.id.cellWatchListActivityMovieGenreTV, "field 'cellWatchListActivityMovieGenreTV'");
    view = finder.findRequiredView(source, R.id.cellWatchListActivityAddRemoveIV, "field 'cellWatchListActivityAddRemoveIV'");
    target.cellWatchListActivityAddRemoveIV = finder.castView(view, R.id.cellWatchListActivityAddRemoveIV, "field 'cellWatchListActivityAddRemoveIV'");
    view = finder.findRequiredView(source, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    target.cellVerticalContainerCV = finder.castView(view, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
  }

  /**
   * Nulls all nine references that inject assigned, leaving the holder with no link to the cell's
   * views.
   */
  @Override public void reset(T target) {
    target.cellWatchListActivityMovieIV = null;
    target.cellWatchListActivityMovieTitleTV = null;
    target.cellWatchListActivityMovieYearTV = null;
    target.cellWatchListActivityMovieDirectorTV = null;
    target.cellWatchListActivityMovieCastTV = null;
    target.cellWatchListActivityMovieRuntimeTV = null;
    target.cellWatchListActivityMovieGenreTV = null;
    target.cellWatchListActivityAddRemoveIV = null;
    target.cellVerticalContainerCV = null;
  }
}
