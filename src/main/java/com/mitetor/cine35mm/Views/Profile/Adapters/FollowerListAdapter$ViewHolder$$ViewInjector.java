/*
 * Binds the six views of a follower list cell into a FollowerListAdapter.ViewHolder and clears
 * them again. inject looks up each view by its resource id in the source through the finder and
 * casts it to the type of the holder field. reset sets every one of those fields back to null. The
 * field description passed with each lookup names the field in the error raised when a view is
 * missing or has the wrong type.
 */
package com.mitetor.cine35mm.Views.Profile.Adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FollowerListAdapter$ViewHolder$$ViewInjector<T extends FollowerListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls first requires the id to exist in source, then casts the view. The
   * ViewHolder constructor attaches click listeners to cellVerticalContainerCV and
   * cellFollowerFollowIV right after this returns, so every field must be set here.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cellFollowerMemberIV, "field 'cellFollowerMemberIV'");
    target.cellFollowerMemberIV = (RoundedImageView) finder.castView(view, R.id.cellFollowerMemberIV, "field 'cellFollowerMemberIV'");
    view = finder.findRequiredView(source, R.id.cellFollowerTitleTV, "field 'cellFollowerTitleTV'");
    target.cellFollowerTitleTV = (BoldFontTextView) finder.castView(view, R.id.cellFollowerTitleTV, "field 'cellFollowerTitleTV'");
    view = finder.findRequiredView(source, R.id.cellFollowerSubtitleTV, "field 'cellFollowerSubtitleTV'");
    target.cellFollowerSubtitleTV = (RegularFontTextView) finder.castView(view, R.id.cellFollowerSubtitleTV, "field 'cellFollowerSubtitleTV'");
    view = finder.findRequiredView(source, R.id.cellFollowerFollowIV, "field 'cellFollowerFollowIV'");
    target.cellFollowerFollowIV = (ImageView) finder.castView(view, R.id.cellFollowerFollowIV, "field 'cellFollowerFollowIV'");
    view = finder.findRequiredView(source, R.id.cellFollowerFollowContainer, "field 'cellFollowerFollowContainer'");
    target.cellFollowerFollowContainer = (LinearLayout) finder.castView(view, R.id.cellFollowerFollowContainer, "field 'cellFollowerFollowContainer'");
    view = finder.findRequiredView(source, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    target.cellVerticalContainerCV = (CardView) finder.castView(view, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
  }

  /**
   * Drops every view reference that inject set, so the holder no longer points at the cell's
   * views. inject must run again before the fields are used.
   */
  @Override public void reset(T target) {
    target.cellFollowerMemberIV = null;
    target.cellFollowerTitleTV = null;
    target.cellFollowerSubtitleTV = null;
    target.cellFollowerFollowIV = null;
    target.cellFollowerFollowContainer = null;
    target.cellVerticalContainerCV = null;
  }
}
