/*
 * Looks up the fragmentTrailersRV RecyclerView in the fragment's view and assigns it to the
 * fragment's field, failing if the id is absent or the view is not a RecyclerView. reset sets the
 * field back to null, and TrailersFragment checks for that before using it.
 */
package com.mitetor.cine35mm.Views.Trailer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class TrailersFragment$$ViewInjector<T extends TrailersFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragmentTrailersRV, "field 'fragmentTrailersRV'");
    target.fragmentTrailersRV = (RecyclerView) finder.castView(view, R.id.fragmentTrailersRV, "field 'fragmentTrailersRV'");
  }

  @Override public void reset(T target) {
    target.fragmentTrailersRV = null;
  }
}
