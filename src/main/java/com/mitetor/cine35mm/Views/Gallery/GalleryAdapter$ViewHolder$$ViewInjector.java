/*
 * Binds the two view fields of GalleryAdapter.ViewHolder: inject looks up cellImageIV and indexTV
 * by id in source and casts them to the field types. It fails with the quoted field name if an id
 * is missing, and reset sets both fields back to null.
 */
package com.mitetor.cine35mm.Views.Gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class GalleryAdapter$ViewHolder$$ViewInjector<T extends GalleryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cellImageIV, "field 'cellImageIV'");
    target.cellImageIV = finder.castView(view, R.id.cellImageIV, "field 'cellImageIV'");
    view = finder.findRequiredView(source, R.id.indexTV, "field 'indexTV'");
    target.indexTV = finder.castView(view, R.id.indexTV, "field 'indexTV'");
  }

  @Override public void reset(T target) {
    target.cellImageIV = null;
    target.indexTV = null;
  }
}
