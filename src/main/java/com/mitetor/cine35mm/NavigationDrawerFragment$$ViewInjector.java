/*
 * Binds the navigation drawer fragment's fifteen view fields to the views with matching ids inside
 * the given source, and clears them again. inject is reached through ButterKnife.inject(this,
 * rootView) in the fragment's onCreateView, and reset through ButterKnife.reset in its
 * onDestroyView. The fields are therefore usable only between those two calls. Each binding is a
 * lookup by id followed by a cast to the field's declared type.
 */
package com.mitetor.cine35mm;

import android.view.View;

public class NavigationDrawerFragment$$ViewInjector<T extends com.mitetor.cine35mm.NavigationDrawerFragment> implements butterknife.ButterKnife.Injector<T> {
  /**
   * Every binding is required: findRequiredView fails when the id is absent from source, and the
   * quoted field description names the field in that error. A layout that drops any of these ids
   * therefore makes the fragment's onCreateView fail. castView converts to the target field's
   * type, so the view with each id must be of a compatible class; for example, the view with id
   * leftMenuMemberIV must be a RoundedImageView.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One scratch holder, reused for each looked-up view before it is cast and stored in the
    // target.
    View view;
    view = finder.findRequiredView(source, R.id.leftMenuProfileLL, "field 'leftMenuProfileLL'");
    target.leftMenuProfileLL = finder.castView(view, R.id.leftMenuProfileLL, "field 'leftMenuProfileLL'");
    view = finder.findRequiredView(source, R.id.leftMenuButtonMoviesOnTheaters, "field 'leftMenuButtonMoviesOnTheaters'");
    target.leftMenuButtonMoviesOnTheaters = finder.castView(view, R.id.leftMenuButtonMoviesOnTheaters, "field 'leftMenuButtonMoviesOnTheaters'");
    view = finder.findRequiredView(source, R.id.leftMenuButtonMoviesComingSoon, "field 'leftMenuButtonMoviesComingSoon'");
    target.leftMenuButtonMoviesComingSoon = finder.castView(view, R.id.leftMenuButtonMoviesComingSoon, "field 'leftMenuButtonMoviesComingSoon'");
    view = finder.findRequiredView(source, R.id.leftMenuButtonTheatres, "field 'leftMenuButtonTheatres'");
    target.leftMenuButtonTheatres = finder.castView(view, R.id.leftMenuButtonTheatres, "field 'leftMenuButtonTheatres'");
    view = finder.findRequiredView(source, R.id.leftMenuButtonSessions, "field 'leftMenuButtonSessions'");
    target.leftMenuButtonSessions = finder.castView(view, R.id.leftMenuButtonSessions, "field 'leftMenuButtonSessions'");
    view = finder.findRequiredView(source, R.id.leftMenuButtonLists, "field 'leftMenuButtonLists'");
    target.leftMenuButtonLists = finder.castView(view, R.id.leftMenuButtonLists, "field 'leftMenuButtonLists'");
    view = finder.findRequiredView(source, R.id.leftMenuButtonCritics, "field 'leftMenuButtonCritics'");
    target.leftMenuButtonCritics = finder.castView(view, R.id.leftMenuButtonCritics, "field 'leftMenuButtonCritics'");
    view = finder.findRequiredView(source, R.id.leftMenuButtonNeary, "field 'leftMenuButtonNeary'");
    target.leftMenuButtonNeary = finder.castView(view, R.id.leftMenuButtonNeary, "field 'leftMenuButtonNeary'");
    view = finder.findRequiredView(source, R.id.leftMenuButtonSettings, "field 'leftMenuButtonSettings'");
    target.leftMenuButtonSettings = finder.castView(view, R.id.leftMenuButtonSettings, "field 'leftMenuButtonSettings'");
    view = finder.findRequiredView(source, R.id.leftMenuButtonTrailers, "field 'leftMenuButtonTrailers'");
    target.leftMenuButtonTrailers = finder.castView(view, R.id.leftMenuButtonTrailers, "field 'leftMenuButtonTrailers'");
    view = finder.findRequiredView(source, R.id.leftMenuButtonOscar, "field 'leftMenuButtonOscar'");
    target.leftMenuButtonOscar = finder.castView(view, R.id.leftMenuButtonOscar, "field 'leftMenuButtonOscar'");
    view = finder.findRequiredView(source, R.id.leftMenuMemberIV, "field 'leftMenuMemberIV'");
    target.leftMenuMemberIV = finder.castView(view, R.id.leftMenuMemberIV, "field 'leftMenuMemberIV'");
    view = finder.findRequiredView(source, R.id.leftMenuMemberTitleTV, "field 'leftMenuMemberTitleTV'");
    target.leftMenuMemberTitleTV = finder.castView(view, R.id.leftMenuMemberTitleTV, "field 'leftMenuMemberTitleTV'");
    view = finder.findRequiredView(source, R.id.leftMenuButtonHomepage, "field 'leftMenuButtonHomepage'");
    target.leftMenuButtonHomepage = finder.castView(view, R.id.leftMenuButtonHomepage, "field 'leftMenuButtonHomepage'");
    // The root layout must be bound here because the fragment attaches its touch-absorbing click
    // listener to this field in onViewCreated.
    view = finder.findRequiredView(source, R.id.fragmentNavigationDrawerRoot, "field 'fragmentNavigationDrawerRoot'");
    target.fragmentNavigationDrawerRoot = finder.castView(view, R.id.fragmentNavigationDrawerRoot, "field 'fragmentNavigationDrawerRoot'");
  }

  /**
   * Nulls every field that inject set, so the fragment keeps no references to a destroyed view
   * hierarchy. Code that reads these fields after onDestroyView sees null until the next inject.
   */
  @Override public void reset(T target) {
    target.leftMenuProfileLL = null;
    target.leftMenuButtonMoviesOnTheaters = null;
    target.leftMenuButtonMoviesComingSoon = null;
    target.leftMenuButtonTheatres = null;
    target.leftMenuButtonSessions = null;
    target.leftMenuButtonLists = null;
    target.leftMenuButtonCritics = null;
    target.leftMenuButtonNeary = null;
    target.leftMenuButtonSettings = null;
    target.leftMenuButtonTrailers = null;
    target.leftMenuButtonOscar = null;
    target.leftMenuMemberIV = null;
    target.leftMenuMemberTitleTV = null;
    target.leftMenuButtonHomepage = null;
    target.fragmentNavigationDrawerRoot = null;
  }
}
