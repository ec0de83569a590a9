/*
 * Binds LoginFragment's six layout views onto its fields once the layout is inflated, and clears
 * them again when its view is torn down. inject looks up each id in the source through the Finder
 * and casts it to the field's widget type. For the forgot-username-or-password text it also
 * attaches the click handler. reset nulls the same fields, so LoginFragment must call inject
 * before touching any field and reset when its view goes.
 */
package com.mitetor.cine35mm.Views.Auth;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.login.widget.LoginButton;
import com.mitetor.cine35mm.Components.Edittexts.RegularFontEdittext;
import com.mitetor.cine35mm.Components.Textviews.BoldFontTextView;
import com.mitetor.cine35mm.Components.Textviews.RegularFontTextView;
import com.mitetor.cine35mm.R;

public class LoginFragment$$ViewInjector<T extends LoginFragment> implements ButterKnife.Injector<T>
{
    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids makes inject fail
     * with an error naming the field instead of leaving it null. The quoted strings only feed that
     * message.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        target.loginFragmentFacebookLoginButton = (LoginButton) finder.castView((View) finder.findRequiredView(source, R.id.loginFragmentFacebookLoginButton, "field 'loginFragmentFacebookLoginButton'"), R.id.loginFragmentFacebookLoginButton, "field 'loginFragmentFacebookLoginButton'");
        target.loginFragmentUsernameET = (RegularFontEdittext) finder.castView((View) finder.findRequiredView(source, R.id.loginFragmentUsernameET, "field 'loginFragmentUsernameET'"), R.id.loginFragmentUsernameET, "field 'loginFragmentUsernameET'");
        target.loginFragmentPasswordET = (RegularFontEdittext) finder.castView((View) finder.findRequiredView(source, R.id.loginFragmentPasswordET, "field 'loginFragmentPasswordET'"), R.id.loginFragmentPasswordET, "field 'loginFragmentPasswordET'");
        target.loginFragmentLoginTV = (BoldFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.loginFragmentLoginTV, "field 'loginFragmentLoginTV'"), R.id.loginFragmentLoginTV, "field 'loginFragmentLoginTV'");
        View view;
        // The view is kept in a local because it is both stored in the field and given the
        // listener that calls OnForgotClicked.
        view = (View) finder.findRequiredView(source, R.id.loginFragmentForgotUsernameOrPasswordTV, "field 'loginFragmentForgotUsernameOrPasswordTV' and method 'OnForgotClicked'");
        target.loginFragmentForgotUsernameOrPasswordTV = (RegularFontTextView) finder.castView(view, R.id.loginFragmentForgotUsernameOrPasswordTV, "field 'loginFragmentForgotUsernameOrPasswordTV'");
        // The debouncing listener drops clicks that arrive before the first one has been handled,
        // so rapid taps open the forgot-password screen once.
        view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override public void doClick(View v)
                {
                    target.OnForgotClicked();
                }
            });
        target.loginFragmentRegisterTV = (BoldFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.loginFragmentRegisterTV, "field 'loginFragmentRegisterTV'"), R.id.loginFragmentRegisterTV, "field 'loginFragmentRegisterTV'");
    }

    /**
     * Only the field references are released; the listener set in inject stays on the view.
     */
    @Override public void reset(T target)
    {
        target.loginFragmentFacebookLoginButton = null;
        target.loginFragmentUsernameET = null;
        target.loginFragmentPasswordET = null;
        target.loginFragmentLoginTV = null;
        target.loginFragmentForgotUsernameOrPasswordTV = null;
        target.loginFragmentRegisterTV = null;
    }
}
