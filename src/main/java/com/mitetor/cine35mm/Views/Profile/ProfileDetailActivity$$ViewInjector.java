/*
 * Binds the activity's tab strip and pager fields for ButterKnife: inject finds each view by id in
 * the given source and casts it into the target's field, and reset sets both fields back to null.
 */
package com.mitetor.cine35mm.Views.Profile;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class ProfileDetailActivity$$ViewInjector<T extends ProfileDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails when the id is missing from the source, and the quoted string names
     * the field in that failure message; the one view variable is reused for both lookups.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activityProfileDetailTL, "field 'activityProfileDetailTL'");
        target.activityProfileDetailTL = (TabLayout) finder.castView(view, R.id.activityProfileDetailTL, "field 'activityProfileDetailTL'");
        view = finder.findRequiredView(source, R.id.activityProfileDetailVP, "field 'activityProfileDetailVP'");
        target.activityProfileDetailVP = (ViewPager) finder.castView(view, R.id.activityProfileDetailVP, "field 'activityProfileDetailVP'");
    }

    @Override public void reset(T target) {
        target.activityProfileDetailTL = null;
        target.activityProfileDetailVP = null;
    }
}
