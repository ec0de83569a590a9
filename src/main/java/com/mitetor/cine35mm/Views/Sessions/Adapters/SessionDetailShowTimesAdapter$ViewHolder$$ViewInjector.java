/*
 * Binds the five view fields of a SessionDetailShowTimesAdapter.ViewHolder to the views with
 * matching ids in the inflated cell, and clears them again in reset.
 */
package com.mitetor.cine35mm.Views.Sessions.Adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class SessionDetailShowTimesAdapter$ViewHolder$$ViewInjector<T extends SessionDetailShowTimesAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field is found under source with findRequiredView, which fails with the field name in its
   * message when the layout lacks that id. castView then converts the view to the field's declared
   * type. The holder constructor reaches this through ButterKnife.inject before it touches any
   * field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cellShowtimePlaceTitleTV, "field 'cellShowtimePlaceTitleTV'");
    target.cellShowtimePlaceTitleTV = finder.castView(view, R.id.cellShowtimePlaceTitleTV, "field 'cellShowtimePlaceTitleTV'");
    view = finder.findRequiredView(source, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    target.cellVerticalContainerCV = finder.castView(view, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    view = finder.findRequiredView(source, R.id.innerMaskLL, "field 'innerMaskLL'");
    target.innerMaskLL = finder.castView(view, R.id.innerMaskLL, "field 'innerMaskLL'");
    view = finder.findRequiredView(source, R.id.hourListRC, "field 'hourListRC'");
    target.hourListRC = finder.castView(view, R.id.hourListRC, "field 'hourListRC'");
    view = finder.findRequiredView(source, R.id.cellShowtimeTechsLL, "field 'cellShowtimeTechsLL'");
    target.cellShowtimeTechsLL = finder.castView(view, R.id.cellShowtimeTechsLL, "field 'cellShowtimeTechsLL'");
  }

  /**
   * Sets every bound field back to null so the holder no longer references its views.
   */
  @Override public void reset(T target) {
    target.cellShowtimePlaceTitleTV = null;
    target.cellVerticalContainerCV = null;
    target.innerMaskLL = null;
    target.hourListRC = null;
    target.cellShowtimeTechsLL = null;
  }
}
