/*
 * Binds eleven view fields and the close button of CommentDetailDialogActivity. inject looks each
 * view up by resource id in the source and casts it to the field's declared custom or stock widget
 * type. It also gives the close view a debounced click listener that calls the activity's onClose.
 * reset clears the eleven fields again. Lookups run in declaration order, so a missing or mistyped
 * view throws with the quoted field or method name and leaves the later fields and the close
 * listener unset.
 */
package com.mitetor.cine35mm.Views.Comments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.BoldTecnicaFontTextView;
import com.mitetor.cine35mm.Components.Textviews.LightFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentDetailDialogActivity$$ViewInjector<T extends com.mitetor.cine35mm.Views.Comments.CommentDetailDialogActivity> implements ButterKnife.Injector<T> {
  /**
   * When the activity calls ButterKnife.inject(this), the source is the activity itself, so views
   * are found in its content view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value matters only until the cast or listener
    // attachment that follows it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.activityCommentDetailMoviePosterIV, "field 'activityCommentDetailMoviePosterIV'");
    target.activityCommentDetailMoviePosterIV = (ImageView) finder.castView(view, R.id.activityCommentDetailMoviePosterIV, "field 'activityCommentDetailMoviePosterIV'");
    view = (View) finder.findRequiredView(source, R.id.activityCommentDetailMovieTitleTV, "field 'activityCommentDetailMovieTitleTV'");
    target.activityCommentDetailMovieTitleTV = (BoldFontTextView) finder.castView(view, R.id.activityCommentDetailMovieTitleTV, "field 'activityCommentDetailMovieTitleTV'");
    view = (View) finder.findRequiredView(source, R.id.activityCommentDetailMemberIV, "field 'activityCommentDetailMemberIV'");
    target.activityCommentDetailMemberIV = (RoundedImageView) finder.castView(view, R.id.activityCommentDetailMemberIV, "field 'activityCommentDetailMemberIV'");
    view = (View) finder.findRequiredView(source, R.id.activityCommentDetailMemberNameTV, "field 'activityCommentDetailMemberNameTV'");
    target.activityCommentDetailMemberNameTV = (BoldFontTextView) finder.castView(view, R.id.activityCommentDetailMemberNameTV, "field 'activityCommentDetailMemberNameTV'");
    view = (View) finder.findRequiredView(source, R.id.activityCommentDetailDateTV, "field 'activityCommentDetailDateTV'");
    target.activityCommentDetailDateTV = (RegularFontTextView) finder.castView(view, R.id.activityCommentDetailDateTV, "field 'activityCommentDetailDateTV'");
    view = (View) finder.findRequiredView(source, R.id.activityCommentDetailScoreTV, "field 'activityCommentDetailScoreTV'");
    target.activityCommentDetailScoreTV = (BoldTecnicaFontTextView) finder.castView(view, R.id.activityCommentDetailScoreTV, "field 'activityCommentDetailScoreTV'");
    view = (View) finder.findRequiredView(source, R.id.activityCommentDetailLL1, "field 'activityCommentDetailLL1'");
    target.activityCommentDetailLL1 = (LinearLayout) finder.castView(view, R.id.activityCommentDetailLL1, "field 'activityCommentDetailLL1'");
    view = (View) finder.findRequiredView(source, R.id.activityCommentDetailBodyTV, "field 'activityCommentDetailBodyTV'");
    target.activityCommentDetailBodyTV = (LightFontTextView) finder.castView(view, R.id.activityCommentDetailBodyTV, "field 'activityCommentDetailBodyTV'");
    view = (View) finder.findRequiredView(source, R.id.activityCommentDetailContainerLL, "field 'activityCommentDetailContainerLL'");
    target.activityCommentDetailContainerLL = (LinearLayout) finder.castView(view, R.id.activityCommentDetailContainerLL, "field 'activityCommentDetailContainerLL'");
    view = (View) finder.findRequiredView(source, R.id.activityCommentDetailContainerRL, "field 'activityCommentDetailContainerRL'");
    target.activityCommentDetailContainerRL = (RelativeLayout) finder.castView(view, R.id.activityCommentDetailContainerRL, "field 'activityCommentDetailContainerRL'");
    // rootView is the full-window layout whose own click listener, set in the activity, closes the
    // dialog.
    view = (View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = (LinearLayout) finder.castView(view, R.id.rootView, "field 'rootView'");
    // The close view is not stored in a field; it is looked up only so the click binding has a
    // target, which is why the description names a method.
    view = (View) finder.findRequiredView(source, R.id.activityCommentDetailCloseTV, "method 'onClose'");
    // ButterKnife's debouncing listener drops clicks that follow too quickly after an accepted
    // one, so rapid taps do not call onClose twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          // target is final so the anonymous listener can capture it; onClose is package-private
          // on the activity.
          target.onClose();
        }
      });
  }

  /**
   * Leaves the close view alone, so its listener still refers to the target.
   */
  @Override public void reset(T target) {
    target.activityCommentDetailMoviePosterIV = null;
    target.activityCommentDetailMovieTitleTV = null;
    target.activityCommentDetailMemberIV = null;
    target.activityCommentDetailMemberNameTV = null;
    target.activityCommentDetailDateTV = null;
    target.activityCommentDetailScoreTV = null;
    target.activityCommentDetailLL1 = null;
    target.activityCommentDetailBodyTV = null;
    target.activityCommentDetailContainerLL = null;
    target.activityCommentDetailContainerRL = null;
    target.rootView = null;
  }
}
