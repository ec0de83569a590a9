/*
 * Binds each of the cast detail screen's 18 annotated view fields to its view on inject, and
 * clears all of them on reset. inject looks every view up by id in source through the Finder, then
 * casts it to the field's declared type; the two calls always run as a pair, with the local view
 * reused between them. Fields are written directly on target, so the matching fields in
 * CastDetailActivity must stay non-private and in this package. After reset, any use of those
 * fields before another inject meets null.
 */
package com.mitetor.cine35mm.Views.CastDetail;

import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

/**
 * T is bounded to CastDetailActivity so that target exposes the fields assigned below without
 * casts; subclasses of the activity can use this injector too.
 */
public class CastDetailActivity$$ViewInjector<T extends com.mitetor.cine35mm.Views.CastDetail.CastDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Holds only the latest lookup; each findRequiredView result is consumed by the castView
        // on the next line before being overwritten.
        View view;
        // findRequiredView throws, naming the quoted field, when the id is absent from source, so
        // a layout that drops one of these ids breaks the screen at inject time rather than
        // leaving a null field. castView likewise throws if the found view is not assignable to
        // the field's type, for example if the titleTV view is not a RegularFontTextView.
        view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
        target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
        view = finder.findRequiredView(source, R.id.activityCastDetailCastIV, "field 'activityCastDetailCastIV'");
        target.activityCastDetailCastIV = finder.castView(view, R.id.activityCastDetailCastIV, "field 'activityCastDetailCastIV'");
        view = finder.findRequiredView(source, R.id.activityCastDetailCastTitleTV, "field 'activityCastDetailCastTitleTV'");
        target.activityCastDetailCastTitleTV = finder.castView(view, R.id.activityCastDetailCastTitleTV, "field 'activityCastDetailCastTitleTV'");
        view = finder.findRequiredView(source, R.id.activityCastDetailCastBirthDateTV, "field 'activityCastDetailCastBirthDateTV'");
        target.activityCastDetailCastBirthDateTV = finder.castView(view, R.id.activityCastDetailCastBirthDateTV, "field 'activityCastDetailCastBirthDateTV'");
        view = finder.findRequiredView(source, R.id.activityCastDetailCastBirthPlaceTV, "field 'activityCastDetailCastBirthPlaceTV'");
        target.activityCastDetailCastBirthPlaceTV = finder.castView(view, R.id.activityCastDetailCastBirthPlaceTV, "field 'activityCastDetailCastBirthPlaceTV'");
        // Both RecyclerViews are only looked up here; the activity gives them layout managers and
        // adapters once data arrives.
        view = finder.findRequiredView(source, R.id.activityCastDetailCastCreditsRV, "field 'activityCastDetailCastCreditsRV'");
        target.activityCastDetailCastCreditsRV = finder.castView(view, R.id.activityCastDetailCastCreditsRV, "field 'activityCastDetailCastCreditsRV'");
        view = finder.findRequiredView(source, R.id.activityCastDetailCastImagesRV, "field 'activityCastDetailCastImagesRV'");
        target.activityCastDetailCastImagesRV = finder.castView(view, R.id.activityCastDetailCastImagesRV, "field 'activityCastDetailCastImagesRV'");
        // The scroll container is cast to the app's ScrollViewCustom, so the layout must declare
        // that class, not a plain ScrollView, for this cast to succeed.
        view = finder.findRequiredView(source, R.id.activityCastDetailSV, "field 'activityCastDetailSV'");
        target.activityCastDetailSV = finder.castView(view, R.id.activityCastDetailSV, "field 'activityCastDetailSV'");
        view = finder.findRequiredView(source, R.id.activityCastDetailFacebookIV, "field 'activityCastDetailFacebookIV'");
        target.activityCastDetailFacebookIV = finder.castView(view, R.id.activityCastDetailFacebookIV, "field 'activityCastDetailFacebookIV'");
        view = finder.findRequiredView(source, R.id.activityCastDetailTwitterIV, "field 'activityCastDetailTwitterIV'");
        target.activityCastDetailTwitterIV = finder.castView(view, R.id.activityCastDetailTwitterIV, "field 'activityCastDetailTwitterIV'");
        view = finder.findRequiredView(source, R.id.activityCastDetailInstagramIV, "field 'activityCastDetailInstagramIV'");
        target.activityCastDetailInstagramIV = finder.castView(view, R.id.activityCastDetailInstagramIV, "field 'activityCastDetailInstagramIV'");
        view = finder.findRequiredView(source, R.id.activityCastDetailFoursquareIV, "field 'activityCastDetailFoursquareIV'");
        target.activityCastDetailFoursquareIV = finder.castView(view, R.id.activityCastDetailFoursquareIV, "field 'activityCastDetailFoursquareIV'");
        view = finder.findRequiredView(source, R.id.activityCastDetailYoutubeIV, "field 'activityCastDetailYoutubeIV'");
        target.activityCastDetailYoutubeIV = finder.castView(view, R.id.activityCastDetailYoutubeIV, "field 'activityCastDetailYoutubeIV'");
        view = finder.findRequiredView(source, R.id.activityCastDetailSpotifyIV, "field 'activityCastDetailSpotifyIV'");
        target.activityCastDetailSpotifyIV = finder.castView(view, R.id.activityCastDetailSpotifyIV, "field 'activityCastDetailSpotifyIV'");
        view = finder.findRequiredView(source, R.id.activityCastDetailSocialLL, "field 'activityCastDetailSocialLL'");
        target.activityCastDetailSocialLL = finder.castView(view, R.id.activityCastDetailSocialLL, "field 'activityCastDetailSocialLL'");
        view = finder.findRequiredView(source, R.id.activityCastDetailWebIV, "field 'activityCastDetailWebIV'");
        target.activityCastDetailWebIV = finder.castView(view, R.id.activityCastDetailWebIV, "field 'activityCastDetailWebIV'");
        view = finder.findRequiredView(source, R.id.activityCastDetailFilmographyRL, "field 'activityCastDetailFilmographyRL'");
        target.activityCastDetailFilmographyRL = finder.castView(view, R.id.activityCastDetailFilmographyRL, "field 'activityCastDetailFilmographyRL'");
        view = finder.findRequiredView(source, R.id.activityCastDetailPhotosRL, "field 'activityCastDetailPhotosRL'");
        target.activityCastDetailPhotosRL = finder.castView(view, R.id.activityCastDetailPhotosRL, "field 'activityCastDetailPhotosRL'");
    }

    /**
     * Nulls the same fields inject set, so the views can be released while target lives on; a
     * field added to inject needs a matching line here.
     */
    @Override
    public void reset(T target) {
        target.titleTV = null;
        target.activityCastDetailCastIV = null;
        target.activityCastDetailCastTitleTV = null;
        target.activityCastDetailCastBirthDateTV = null;
        target.activityCastDetailCastBirthPlaceTV = null;
        target.activityCastDetailCastCreditsRV = null;
        target.activityCastDetailCastImagesRV = null;
        target.activityCastDetailSV = null;
        target.activityCastDetailFacebookIV = null;
        target.activityCastDetailTwitterIV = null;
        target.activityCastDetailInstagramIV = null;
        target.activityCastDetailFoursquareIV = null;
        target.activityCastDetailYoutubeIV = null;
        target.activityCastDetailSpotifyIV = null;
        target.activityCastDetailSocialLL = null;
        target.activityCastDetailWebIV = null;
        target.activityCastDetailFilmographyRL = null;
        target.activityCastDetailPhotosRL = null;
    }
}
