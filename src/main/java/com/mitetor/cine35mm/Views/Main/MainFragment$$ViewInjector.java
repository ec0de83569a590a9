package com.mitetor.cine35mm.Views.Main;

import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

public class MainFragment$$ViewInjector<T extends MainFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragmentMainSV, "field 'fragmentMainSV'");
    target.fragmentMainSV = finder.castView(view, R.id.fragmentMainSV, "field 'fragmentMainSV'");
    view = finder.findRequiredView(source, R.id.fragmentMainMoviesRV, "field 'fragmentMainMoviesRV'");
    target.fragmentMainMoviesRV = finder.castView(view, R.id.fragmentMainMoviesRV, "field 'fragmentMainMoviesRV'");
    view = finder.findRequiredView(source, R.id.fragmentMainTrailersRV, "field 'fragmentMainTrailersRV'");
    target.fragmentMainTrailersRV = finder.castView(view, R.id.fragmentMainTrailersRV, "field 'fragmentMainTrailersRV'");
    view = finder.findRequiredView(source, R.id.fragmentMainCriticsRV, "field 'fragmentMainCriticsRV'");
    target.fragmentMainCriticsRV = finder.castView(view, R.id.fragmentMainCriticsRV, "field 'fragmentMainCriticsRV'");
    view = finder.findRequiredView(source, R.id.fragmentMainCommentsRV, "field 'fragmentMainCommentsRV'");
    target.fragmentMainCommentsRV = finder.castView(view, R.id.fragmentMainCommentsRV, "field 'fragmentMainCommentsRV'");
  }

  @Override public void reset(T target) {
    target.fragmentMainSV = null;
    target.fragmentMainMoviesRV = null;
    target.fragmentMainTrailersRV = null;
    target.fragmentMainCriticsRV = null;
    target.fragmentMainCommentsRV = null;
  }
}
