/*
 * Binds the notifications screen's root layout and its RecyclerView to the activity's fields.
 * inject runs from ButterKnife.inject(this) after setContentView, with the activity as source, and
 * reset nulls both fields.
 */
package com.mitetor.cine35mm.Views.Notification;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class NotificationsActivity$$ViewInjector<T extends NotificationsActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      target.activityNotifications = finder.castView((View) finder.findRequiredView(source, R.id.activity_notifications, "field 'activityNotifications'"), R.id.activity_notifications, "field 'activityNotifications'");
      // The list must exist in the layout before onCreate configures it.
      target.notificationsRV = finder.castView((View) finder.findRequiredView(source, R.id.notificationsRV, "field 'notificationsRV'"), R.id.notificationsRV, "field 'notificationsRV'");
  }

  @Override public void reset(T target) {
      target.activityNotifications = null;
      target.notificationsRV = null;
  }
}
