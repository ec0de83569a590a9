/*
 * Binds the four views of one notification list cell to the fields of a
 * NotificationListAdapter.ViewHolder, and clears them again. inject looks each view up by its id
 * in source and casts it to the field's type; source is the cell's root view, passed by
 * ButterKnife.inject(this, v) in the holder's constructor. reset sets the same four fields back to
 * null. The quoted text names the field in the error raised when a view is missing or has the
 * wrong type.
 */
package com.mitetor.cine35mm.Views.Notification;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NotificationListAdapter$ViewHolder$$ViewInjector<T extends NotificationListAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      target.cellNotificationListMemberIV = finder.castView((View) finder.findRequiredView(source, R.id.cellNotificationListMemberIV, "field 'cellNotificationListMemberIV'"), R.id.cellNotificationListMemberIV, "field 'cellNotificationListMemberIV'");
      target.cellNotificationListTitleTV = finder.castView((View) finder.findRequiredView(source, R.id.cellNotificationListTitleTV, "field 'cellNotificationListTitleTV'"), R.id.cellNotificationListTitleTV, "field 'cellNotificationListTitleTV'");
      target.cellNotificationListDateTV = finder.castView((View) finder.findRequiredView(source, R.id.cellNotificationListDateTV, "field 'cellNotificationListDateTV'"), R.id.cellNotificationListDateTV, "field 'cellNotificationListDateTV'");
      // The card bound here later gets the click listener and the position tag.
      target.cellVerticalContainerCV = finder.castView((View) finder.findRequiredView(source, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'"), R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
  }

  @Override public void reset(T target) {
      target.cellNotificationListMemberIV = null;
      target.cellNotificationListTitleTV = null;
      target.cellNotificationListDateTV = null;
      target.cellVerticalContainerCV = null;
  }
}
