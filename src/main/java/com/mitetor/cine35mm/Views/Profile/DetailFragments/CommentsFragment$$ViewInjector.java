/*
 * Binds and unbinds the comments fragment's list view: inject finds the view with id commentsRV in
 * the given source, casts it, and stores it in the target's field, and reset sets that field back
 * to null.
 */
package com.mitetor.cine35mm.Views.Profile.DetailFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class CommentsFragment$$ViewInjector<T extends CommentsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commentsRV, "field 'commentsRV'");
    target.commentsRV = finder.castView(view, R.id.commentsRV, "field 'commentsRV'");
  }

  @Override public void reset(T target) {
    target.commentsRV = null;
  }
}
