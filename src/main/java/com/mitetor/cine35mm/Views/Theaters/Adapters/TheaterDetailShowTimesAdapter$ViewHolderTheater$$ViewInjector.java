/*
 * Fills the theater header holder's nine image and text view fields. inject looks up each id in
 * the source view and casts it to the field's type, and reset nulls the same fields again. Every
 * lookup is optional, so a view missing from the header layout leaves its field null rather than
 * failing here. The adapter's header binding calls setText, setVisibility or setOnClickListener on
 * each of these fields without checking for null, so the header layout has to contain every id.
 */
package com.mitetor.cine35mm.Views.Theaters.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class TheaterDetailShowTimesAdapter$ViewHolderTheater$$ViewInjector<T extends TheaterDetailShowTimesAdapter.ViewHolderTheater> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The holder passes its item view as the source, so each id is resolved only inside the
    // inflated header layout and never against the wider screen.
    view = finder.findOptionalView(source, R.id.activityTheaterDetailTheaterIV, null);
    target.activityTheaterDetailTheaterIV = finder.castView(view, R.id.activityTheaterDetailTheaterIV, "field 'activityTheaterDetailTheaterIV'");
    view = finder.findOptionalView(source, R.id.activityTheaterDetailTheaterTitleTV, null);
    target.activityTheaterDetailTheaterTitleTV = finder.castView(view, R.id.activityTheaterDetailTheaterTitleTV, "field 'activityTheaterDetailTheaterTitleTV'");
    view = finder.findOptionalView(source, R.id.activityTheaterDetailTheaterPhoneTV, null);
    target.activityTheaterDetailTheaterPhoneTV = finder.castView(view, R.id.activityTheaterDetailTheaterPhoneTV, "field 'activityTheaterDetailTheaterPhoneTV'");
    view = finder.findOptionalView(source, R.id.activityTheaterDetailLocationIV, null);
    target.activityTheaterDetailLocationIV = finder.castView(view, R.id.activityTheaterDetailLocationIV, "field 'activityTheaterDetailLocationIV'");
    view = finder.findOptionalView(source, R.id.activityTheaterDetailWebIV, null);
    target.activityTheaterDetailWebIV = finder.castView(view, R.id.activityTheaterDetailWebIV, "field 'activityTheaterDetailWebIV'");
    view = finder.findOptionalView(source, R.id.activityTheaterDetailTheaterAddressTV, null);
    target.activityTheaterDetailTheaterAddressTV = finder.castView(view, R.id.activityTheaterDetailTheaterAddressTV, "field 'activityTheaterDetailTheaterAddressTV'");
    view = finder.findOptionalView(source, R.id.activityTheaterDetailFacebookIV, null);
    target.activityTheaterDetailFacebookIV = finder.castView(view, R.id.activityTheaterDetailFacebookIV, "field 'activityTheaterDetailFacebookIV'");
    view = finder.findOptionalView(source, R.id.activityTheaterDetailTwitterIV, null);
    target.activityTheaterDetailTwitterIV = finder.castView(view, R.id.activityTheaterDetailTwitterIV, "field 'activityTheaterDetailTwitterIV'");
    view = finder.findOptionalView(source, R.id.activityTheaterDetailFoursquareIV, null);
    target.activityTheaterDetailFoursquareIV = finder.castView(view, R.id.activityTheaterDetailFoursquareIV, "field 'activityTheaterDetailFoursquareIV'");
  }

  @Override
  public void reset(T target) {
    // Mirrors inject field for field. A field added to inject needs its own null here, or reset
    // will leave that field holding a reference to the old header view.
    target.activityTheaterDetailTheaterIV = null;
    target.activityTheaterDetailTheaterTitleTV = null;
    target.activityTheaterDetailTheaterPhoneTV = null;
    target.activityTheaterDetailLocationIV = null;
    target.activityTheaterDetailWebIV = null;
    target.activityTheaterDetailTheaterAddressTV = null;
    target.activityTheaterDetailFacebookIV = null;
    target.activityTheaterDetailTwitterIV = null;
    target.activityTheaterDetailFoursquareIV = null;
  }
}
