/*
 * Binds the register screen's views onto a RegisterFragment and clears them again. inject looks up
 * each required view by id in the given source, casts it to the target field's type and assigns
 * it. For the agreement text and the avatar image it also attaches a click listener that calls the
 * matching fragment method. reset sets the same eight fields back to null, so its field list must
 * stay in step with inject.
 */
package com.mitetor.cine35mm.Views.Auth;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitetor.cine35mm.Components.Edittexts.RegularFontEdittext;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RegisterFragment$$ViewInjector<T extends com.mitetor.cine35mm.Views.Auth.RegisterFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from the source, so
   * every id here must exist in the inflated layout. The description names the field and, for
   * clickable views, the method as well.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.registerFragmentTitleET = finder.castView((View) finder.findRequiredView(source, R.id.registerFragmentTitleET, "field 'registerFragmentTitleET'"), R.id.registerFragmentTitleET, "field 'registerFragmentTitleET'");
    target.registerFragmentEmailET = finder.castView((View) finder.findRequiredView(source, R.id.registerFragmentEmailET, "field 'registerFragmentEmailET'"), R.id.registerFragmentEmailET, "field 'registerFragmentEmailET'");
    target.registerFragmentPasswordET = finder.castView((View) finder.findRequiredView(source, R.id.registerFragmentPasswordET, "field 'registerFragmentPasswordET'"), R.id.registerFragmentPasswordET, "field 'registerFragmentPasswordET'");
    target.registerFragmentRegisterTV = finder.castView((View) finder.findRequiredView(source, R.id.registerFragmentRegisterTV, "field 'registerFragmentRegisterTV'"), R.id.registerFragmentRegisterTV, "field 'registerFragmentRegisterTV'");
    target.registerFragmentPasswordRepeatET = finder.castView((View) finder.findRequiredView(source, R.id.registerFragmentPasswordRepeatET, "field 'registerFragmentPasswordRepeatET'"), R.id.registerFragmentPasswordRepeatET, "field 'registerFragmentPasswordRepeatET'");
    target.registerFragmentRegisterUserAggreementSwitch = finder.castView((View) finder.findRequiredView(source, R.id.registerFragmentRegisterUserAggreementSwitch, "field 'registerFragmentRegisterUserAggreementSwitch'"), R.id.registerFragmentRegisterUserAggreementSwitch, "field 'registerFragmentRegisterUserAggreementSwitch'");
    // One local is reused for the two views that need both a field and a listener: the listener
    // goes on the looked-up view, and the cast result goes into the field.
    View view;
    view = finder.findRequiredView(source, R.id.registerFragmentRegisterUserAggreementTV, "field 'registerFragmentRegisterUserAggreementTV' and method 'onAggreementClicked'");
    target.registerFragmentRegisterUserAggreementTV = finder.castView(view, R.id.registerFragmentRegisterUserAggreementTV, "field 'registerFragmentRegisterUserAggreementTV'");
    // DebouncingOnClickListener ignores further clicks until its re-enable step, posted to the
    // main thread, has run, so a quick double tap calls onAggreementClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAggreementClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.registerFragmentMemberIV, "field 'registerFragmentMemberIV' and method 'onAvatarClick'");
    target.registerFragmentMemberIV = finder.castView(view, R.id.registerFragmentMemberIV, "field 'registerFragmentMemberIV'");
    // Same debouncing as above, so one burst of taps opens one photo bottom sheet.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAvatarClick();
        }
      });
  }

  /**
   * Runs from the fragment's onDestroyView. Nulling each field drops the fragment's references to
   * the old view tree; the fields are unusable until the next inject.
   */
  @Override public void reset(T target) {
    target.registerFragmentTitleET = null;
    target.registerFragmentEmailET = null;
    target.registerFragmentPasswordET = null;
    target.registerFragmentRegisterTV = null;
    target.registerFragmentPasswordRepeatET = null;
    target.registerFragmentRegisterUserAggreementSwitch = null;
    target.registerFragmentRegisterUserAggreementTV = null;
    target.registerFragmentMemberIV = null;
  }
}
