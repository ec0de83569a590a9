/*
 * Attaches the three views of an hour cell to the fields of the hour list adapter's ViewHolder.
 * inject looks up each view by its resource id in the source, casts it to the field's type and
 * assigns it, and reset sets the same fields back to null so the holder stops referring to the
 * views.
 */
package com.mitetor.cine35mm.Views.Theaters.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class TheaterDetailShowTimesEventHourListAdapter$ViewHolder$$ViewInjector<T extends TheaterDetailShowTimesEventHourListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent from the
    // source, so the cell layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.butTicketHourTV, "field 'butTicketHourTV'");
    target.butTicketHourTV = (TextView) finder.castView(view, R.id.butTicketHourTV, "field 'butTicketHourTV'");
    view = finder.findRequiredView(source, R.id.butTicketTV, "field 'butTicketTV'");
    target.butTicketTV = (TextView) finder.castView(view, R.id.butTicketTV, "field 'butTicketTV'");
    view = finder.findRequiredView(source, R.id.containerLL, "field 'containerLL'");
    target.containerLL = (LinearLayout) finder.castView(view, R.id.containerLL, "field 'containerLL'");
  }

  @Override public void reset(T target) {
    target.butTicketHourTV = null;
    target.butTicketTV = null;
    target.containerLL = null;
  }
}
