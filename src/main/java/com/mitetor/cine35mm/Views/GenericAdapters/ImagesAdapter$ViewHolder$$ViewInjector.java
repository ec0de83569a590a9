/*
 * Binds the only view field of ImagesAdapter.ViewHolder: inject finds cellImageIV by id in source
 * and casts it, failing with the quoted field name if it is missing; reset sets it back to null.
 */
package com.mitetor.cine35mm.Views.GenericAdapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class ImagesAdapter$ViewHolder$$ViewInjector<T extends ImagesAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cellImageIV, "field 'cellImageIV'");
    target.cellImageIV = finder.castView(view, R.id.cellImageIV, "field 'cellImageIV'");
  }

  @Override public void reset(T target) {
    target.cellImageIV = null;
  }
}
