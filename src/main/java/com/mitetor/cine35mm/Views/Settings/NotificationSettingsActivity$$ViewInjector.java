/*
 * Binds the activity's notificationSettingsRV field to the view with id notificationSettingsRV on
 * inject, and sets it back to null on reset.
 */
package com.mitetor.cine35mm.Views.Settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class NotificationSettingsActivity$$ViewInjector<T extends NotificationSettingsActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T activity, Object source)
  {
    // findRequiredView fails rather than leaving the field null when the layout lacks this id.
    activity.notificationSettingsRV = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.notificationSettingsRV, "field 'notificationSettingsRV'"), R.id.notificationSettingsRV, "field 'notificationSettingsRV'"));
  }

  @Override
  public void reset(T activity)
  {
    activity.notificationSettingsRV = null;
  }
}
