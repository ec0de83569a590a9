/*
 * Binds the three views the comment list screen uses onto its fields, and clears them again.
 * inject looks up each view by id in the source through the finder, casts it to the field's type
 * and assigns it. reset sets the same fields to null.
 */
package com.mitetor.cine35mm.Views.Comments;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class CommentListActivity$$ViewInjector<T extends com.mitetor.cine35mm.Views.Comments.CommentListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so an id missing from the layout makes injection fail instead of
    // leaving the field null. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.noCommentTV, "field 'noCommentTV'");
    target.noCommentTV = (TextView) finder.castView(view, R.id.noCommentTV, "field 'noCommentTV'");
    view = finder.findRequiredView(source, R.id.activityCommentListRV, "field 'activityCommentListRV'");
    target.activityCommentListRV = (RecyclerView) finder.castView(view, R.id.activityCommentListRV, "field 'activityCommentListRV'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = (FloatingActionButton) finder.castView(view, R.id.fab, "field 'fab'");
  }

  @Override public void reset(T target) {
    target.noCommentTV = null;
    target.activityCommentListRV = null;
    target.fab = null;
  }
}
