/*
 * Attaches the six views of a theater row to the fields of the theaters adapter's ViewHolder.
 * These are the title and address texts, the distance text and its container, the technology tag
 * container, and the clickable card. inject finds each view by resource id in the source, casts it
 * to the field's type and fails with the field description if an id is absent. reset nulls each of
 * these fields.
 */
package com.mitetor.cine35mm.Views.Theaters.Adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;

public class TheatersAdapter$ViewHolder$$ViewInjector<T extends TheatersAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cellTheatersTitleTV, "field 'cellTheatersTitleTV'");
    target.cellTheatersTitleTV = (TextView) finder.castView(view, R.id.cellTheatersTitleTV, "field 'cellTheatersTitleTV'");
    view = finder.findRequiredView(source, R.id.cellTheatersAddressTV, "field 'cellTheatersAddressTV'");
    target.cellTheatersAddressTV = (TextView) finder.castView(view, R.id.cellTheatersAddressTV, "field 'cellTheatersAddressTV'");
    view = finder.findRequiredView(source, R.id.cellTheatersDistanceTV, "field 'cellTheatersDistanceTV'");
    target.cellTheatersDistanceTV = (RegularFontTextView) finder.castView(view, R.id.cellTheatersDistanceTV, "field 'cellTheatersDistanceTV'");
    view = finder.findRequiredView(source, R.id.cellTheatersTechsLL, "field 'cellTheatersTechsLL'");
    target.cellTheatersTechsLL = (LinearLayout) finder.castView(view, R.id.cellTheatersTechsLL, "field 'cellTheatersTechsLL'");
    // The card found here is the view whose tag the adapter sets to the row position and whose
    // click handler reads that tag back.
    view = finder.findRequiredView(source, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    target.cellVerticalContainerCV = (CardView) finder.castView(view, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    view = finder.findRequiredView(source, R.id.cellTheatersDistanceLL, "field 'cellTheatersDistanceLL'");
    target.cellTheatersDistanceLL = (LinearLayout) finder.castView(view, R.id.cellTheatersDistanceLL, "field 'cellTheatersDistanceLL'");
  }

  @Override public void reset(T target) {
    target.cellTheatersTitleTV = null;
    target.cellTheatersAddressTV = null;
    target.cellTheatersDistanceTV = null;
    target.cellTheatersTechsLL = null;
    target.cellVerticalContainerCV = null;
    target.cellTheatersDistanceLL = null;
  }
}
