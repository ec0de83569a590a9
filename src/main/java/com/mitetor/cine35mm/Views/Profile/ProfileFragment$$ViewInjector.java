/*
 * Binds the six views of the profile layout into a ProfileFragment's fields and wires debounced
 * clicks on the avatar image and the change-password text to the fragment's handlers. reset nulls
 * the same fields again. Every lookup uses findRequiredView, so inject must run on an inflated
 * fragment_profile layout or it stops at the first missing id.
 */
package com.mitetor.cine35mm.Views.Profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitetor.cine35mm.R;

/**
 * ButterKnife.inject and ButterKnife.reset find this class by the target's class name plus the
 * "$$ViewInjector" suffix and call its two methods.
 */
public class ProfileFragment$$ViewInjector<T extends ProfileFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so an error for a missing view
    // tells which binding needed it.
    view = finder.findRequiredView(source, R.id.profileFragmentMemberIV, "field 'profileFragmentMemberIV' and method 'onAvatarClick'");
    // castView converts the found view to the field's declared type, here ImageView.
    target.profileFragmentMemberIV = finder.castView(view, R.id.profileFragmentMemberIV, "field 'profileFragmentMemberIV'");
    // The debouncing listener ignores further clicks in quick succession, so a fast double tap
    // opens the photo sheet once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onAvatarClick();
        }
      });
    view = finder.findRequiredView(source, R.id.profileFragmentTitleET, "field 'profileFragmentTitleET'");
    target.profileFragmentTitleET = finder.castView(view, R.id.profileFragmentTitleET, "field 'profileFragmentTitleET'");
    view = finder.findRequiredView(source, R.id.profileFragmentEmailET, "field 'profileFragmentEmailET'");
    target.profileFragmentEmailET = finder.castView(view, R.id.profileFragmentEmailET, "field 'profileFragmentEmailET'");
    view = finder.findRequiredView(source, R.id.profileFragmentChangePasswordTV, "field 'profileFragmentChangePasswordTV' and method 'onChangePassword'");
    target.profileFragmentChangePasswordTV = finder.castView(view, R.id.profileFragmentChangePasswordTV, "field 'profileFragmentChangePasswordTV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onChangePassword();
        }
      });
    // Logout and save get only their fields here; ProfileFragment attaches their click listeners
    // itself in onViewCreated.
    view = finder.findRequiredView(source, R.id.profileFragmentLogoutTV, "field 'profileFragmentLogoutTV'");
    target.profileFragmentLogoutTV = finder.castView(view, R.id.profileFragmentLogoutTV, "field 'profileFragmentLogoutTV'");
    view = finder.findRequiredView(source, R.id.profileFragmentSaveTV, "field 'profileFragmentSaveTV'");
    target.profileFragmentSaveTV = finder.castView(view, R.id.profileFragmentSaveTV, "field 'profileFragmentSaveTV'");
  }

  @Override
  public void reset(T target) {
    // Only the field references are cleared; the click listeners stay on the views they were set
    // on.
    target.profileFragmentMemberIV = null;
    target.profileFragmentTitleET = null;
    target.profileFragmentEmailET = null;
    target.profileFragmentChangePasswordTV = null;
    target.profileFragmentLogoutTV = null;
    target.profileFragmentSaveTV = null;
  }
}
