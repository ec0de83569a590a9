/*
 * Connects each view field of a TheatersOnMapAdapter.ViewHolder to a view looked up by resource id
 * in a source, and later clears those fields. For each of the ten fields, inject first locates the
 * view with findRequiredView and then casts it with castView to the field's declared type. reset
 * nulls the same ten fields. ButterKnife.inject, called from the ViewHolder constructor, is the
 * call that runs inject, so all ten fields are set before the constructor attaches its click
 * listener.
 */
package com.mitetor.cine35mm.Views.Theaters.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;

/**
 * The type bound on T limits this injector to ViewHolder instances, whose fields are
 * package-private so they can be assigned directly from here.
 */
public class TheatersOnMapAdapter$ViewHolder$$ViewInjector<T extends TheatersOnMapAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps: the lookup fails at once if the id is missing from the inflated
   * layout, and the cast fails if the view is of another class. The quoted field name appears in
   * either error message. A layout change that removes or retypes one of these ids therefore
   * breaks holder creation.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. It only holds the most recent found view until that view is cast
    // into its field.
    View view;
    view = finder.findRequiredView(source, R.id.cellTheatersTitleTV, "field 'cellTheatersTitleTV'");
    target.cellTheatersTitleTV = (TextView) finder.castView(view, R.id.cellTheatersTitleTV, "field 'cellTheatersTitleTV'");
    view = finder.findRequiredView(source, R.id.cellTheatersPhoneTV, "field 'cellTheatersPhoneTV'");
    target.cellTheatersPhoneTV = (TextView) finder.castView(view, R.id.cellTheatersPhoneTV, "field 'cellTheatersPhoneTV'");
    view = finder.findRequiredView(source, R.id.cellTheatersAddressTV, "field 'cellTheatersAddressTV'");
    target.cellTheatersAddressTV = (TextView) finder.castView(view, R.id.cellTheatersAddressTV, "field 'cellTheatersAddressTV'");
    view = finder.findRequiredView(source, R.id.cellTheatersDistanceTV, "field 'cellTheatersDistanceTV'");
    target.cellTheatersDistanceTV = (RegularFontTextView) finder.castView(view, R.id.cellTheatersDistanceTV, "field 'cellTheatersDistanceTV'");
    view = finder.findRequiredView(source, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    target.cellVerticalContainerCV = (LinearLayout) finder.castView(view, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    view = finder.findRequiredView(source, R.id.cellTheatersPhoneIV, "field 'cellTheatersPhoneIV'");
    target.cellTheatersPhoneIV = (ImageView) finder.castView(view, R.id.cellTheatersPhoneIV, "field 'cellTheatersPhoneIV'");
    view = finder.findRequiredView(source, R.id.cellTheatersLocationIV, "field 'cellTheatersLocationIV'");
    target.cellTheatersLocationIV = (ImageView) finder.castView(view, R.id.cellTheatersLocationIV, "field 'cellTheatersLocationIV'");
    view = finder.findRequiredView(source, R.id.cellTheatersWebIV, "field 'cellTheatersWebIV'");
    target.cellTheatersWebIV = (ImageView) finder.castView(view, R.id.cellTheatersWebIV, "field 'cellTheatersWebIV'");
    view = finder.findRequiredView(source, R.id.cellTheatersDistanceLL, "field 'cellTheatersDistanceLL'");
    target.cellTheatersDistanceLL = (LinearLayout) finder.castView(view, R.id.cellTheatersDistanceLL, "field 'cellTheatersDistanceLL'");
    view = finder.findRequiredView(source, R.id.cellTheatersTechsLL, "field 'cellTheatersTechsLL'");
    target.cellTheatersTechsLL = (LinearLayout) finder.castView(view, R.id.cellTheatersTechsLL, "field 'cellTheatersTechsLL'");
  }

  /**
   * Drops all ten view references together, so the holder no longer keeps the views it was bound
   * to.
   */
  @Override public void reset(T target) {
    target.cellTheatersTitleTV = null;
    target.cellTheatersPhoneTV = null;
    target.cellTheatersAddressTV = null;
    target.cellTheatersDistanceTV = null;
    target.cellVerticalContainerCV = null;
    target.cellTheatersPhoneIV = null;
    target.cellTheatersLocationIV = null;
    target.cellTheatersWebIV = null;
    target.cellTheatersDistanceLL = null;
    target.cellTheatersTechsLL = null;
  }
}
