/*
 * Binds the four views of one search result cell onto a SearchListAdapter.ViewHolder and clears
 * them again. inject looks up each view by resource id in the given source and casts it to the
 * type of the matching field. ButterKnife's findRequiredView throws when an id is not found, and
 * names the quoted field in its message, so a layout lacking any of the four ids fails at binding.
 * reset nulls the same four fields.
 */
package com.mitetor.cine35mm.Views.Search;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.MediumFontTextView;
import com.mitetor.cine35mm.R;

public class SearchListAdapter$ViewHolder$$ViewInjector<T extends SearchListAdapter.ViewHolder> implements butterknife.ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and then casts it into
    // its field.
    View view;
      view = finder.findRequiredView(source, R.id.cellSearchPosterIV, "field 'cellSearchPosterIV'");
        target.cellSearchPosterIV = finder.castView(view, R.id.cellSearchPosterIV, "field 'cellSearchPosterIV'");
      view = finder.findRequiredView(source, R.id.cellSearchTitleTV, "field 'cellSearchTitleTV'");
        target.cellSearchTitleTV = finder.castView(view, R.id.cellSearchTitleTV, "field 'cellSearchTitleTV'");
      view = finder.findRequiredView(source, R.id.cellSearchSubtitleTV, "field 'cellSearchSubtitleTV'");
        target.cellSearchSubtitleTV = finder.castView(view, R.id.cellSearchSubtitleTV, "field 'cellSearchSubtitleTV'");
      // The card is the click target: the ViewHolder constructor attaches its listener to this
      // field right after binding, so it must be set here.
      view = finder.findRequiredView(source, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
        target.cellVerticalContainerCV = finder.castView(view, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
  }

  @Override
  public void reset(T target) {
    // Dropping the references keeps the target from holding views of a layout it no longer uses.
    target.cellSearchPosterIV = null;
    target.cellSearchTitleTV = null;
    target.cellSearchSubtitleTV = null;
    target.cellVerticalContainerCV = null;
  }
}
