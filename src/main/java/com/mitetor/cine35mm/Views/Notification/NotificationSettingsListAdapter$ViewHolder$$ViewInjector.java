/*
 * Binds a settings cell's title text, switch and container to a
 * NotificationSettingsListAdapter.ViewHolder, and clears all three in reset. Each lookup goes
 * through findRequiredView, which fails when the id is absent from source. It then goes through
 * castView, which fails when the view is not the field's type. The quoted field name goes into
 * those errors.
 */
package com.mitetor.cine35mm.Views.Notification;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class NotificationSettingsListAdapter$ViewHolder$$ViewInjector<T extends NotificationSettingsListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for all three lookups, so each castView must directly follow its own
        // findRequiredView.
        View view;
        view = finder.findRequiredView(source, R.id.cellActivityNotificationListTitleTV, "field 'cellActivityNotificationListTitleTV'");
        target.cellActivityNotificationListTitleTV = finder.castView(view, R.id.cellActivityNotificationListTitleTV, "field 'cellActivityNotificationListTitleTV'");
        view = finder.findRequiredView(source, R.id.switchSpoiler, "field 'switchSpoiler'");
        target.switchSpoiler = finder.castView(view, R.id.switchSpoiler, "field 'switchSpoiler'");
        view = finder.findRequiredView(source, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
        target.cellVerticalContainerCV = finder.castView(view, R.id.cellVerticalContainerCV, "field 'cellVerticalContainerCV'");
    }

    @Override public void reset(T target) {
        target.cellActivityNotificationListTitleTV = null;
        target.switchSpoiler = null;
        target.cellVerticalContainerCV = null;
    }
}
