/*
 * Attaches the five views of an event row to the fields of the event list adapter's ViewHolder.
 * These are the language, event type and dimension labels, their header container, and the nested
 * hour list. inject finds each view by its resource id in the source and casts it to the declared
 * type, failing with the field description if an id is absent. reset nulls every one of these
 * fields.
 */
package com.mitetor.cine35mm.Views.Theaters.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;

public class TheaterDetailShowTimesEventListAdapter$ViewHolder$$ViewInjector<T extends TheaterDetailShowTimesEventListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.butTicketContainerHeader1LanguageTV, "field 'butTicketContainerHeader1LanguageTV'");
    target.butTicketContainerHeader1LanguageTV = (RegularFontTextView) finder.castView(view, R.id.butTicketContainerHeader1LanguageTV, "field 'butTicketContainerHeader1LanguageTV'");
    view = finder.findRequiredView(source, R.id.butTicketContainerHeader1EventTypeTV, "field 'butTicketContainerHeader1EventTypeTV'");
    target.butTicketContainerHeader1EventTypeTV = (RegularFontTextView) finder.castView(view, R.id.butTicketContainerHeader1EventTypeTV, "field 'butTicketContainerHeader1EventTypeTV'");
    view = finder.findRequiredView(source, R.id.butTicketContainerHeader1DimensionTV, "field 'butTicketContainerHeader1DimensionTV'");
    target.butTicketContainerHeader1DimensionTV = (RegularFontTextView) finder.castView(view, R.id.butTicketContainerHeader1DimensionTV, "field 'butTicketContainerHeader1DimensionTV'");
    view = finder.findRequiredView(source, R.id.butTicketContainerHeader1, "field 'butTicketContainerHeader1'");
    target.butTicketContainerHeader1 = (LinearLayout) finder.castView(view, R.id.butTicketContainerHeader1, "field 'butTicketContainerHeader1'");
    // The nested list is cast to RecyclerView, so the layout must declare a RecyclerView under
    // this id for the cast to succeed.
    view = finder.findRequiredView(source, R.id.hourListRC, "field 'hourListRC'");
    target.hourListRC = (RecyclerView) finder.castView(view, R.id.hourListRC, "field 'hourListRC'");
  }

  /**
   * Only the injected fields are cleared; the holder's hourAdapter field is left untouched.
   */
  @Override public void reset(T target) {
    target.butTicketContainerHeader1LanguageTV = null;
    target.butTicketContainerHeader1EventTypeTV = null;
    target.butTicketContainerHeader1DimensionTV = null;
    target.butTicketContainerHeader1 = null;
    target.hourListRC = null;
  }
}
