/*
 * Binds the views of the movie detail screen to the matching fields of a MovieDetailActivity, and
 * later clears those fields. inject looks up each id in the source through the ButterKnife Finder,
 * casts the view to the field's declared type and stores it on the target. reset sets the same
 * fields back to null. inject must run after the layout holding these ids has been set on the
 * source, because every lookup is required and fails if its id is missing.
 */
package com.mitetor.cine35mm.Views.MovieDetail;

import android.view.View;

import butterknife.ButterKnife;

import com.mitetor.cine35mm.R;

/**
 * The type bound lets this injector serve MovieDetailActivity or any subclass of it. It only
 * writes fields declared on MovieDetailActivity, and it can reach them directly because they are
 * package-private and this class is in the same package.
 */
public class MovieDetailActivity$$ViewInjector<T extends MovieDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * When the activity calls ButterKnife.inject(this) in onCreate, the activity is both the target
   * and the source that the Finder searches. Each field is handled by one pair of calls: the
   * lookup, then the cast and assignment.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each value is needed only until the castView call that
    // follows it.
    View view;
    // findRequiredView fails with an error quoting the field description if this id is absent from
    // the current layout. Every id listed below must therefore exist in the layout the activity
    // sets before injecting.
    view = finder.findRequiredView(source, R.id.activityMovieDetailMovieImageIV, "field 'activityMovieDetailMovieImageIV'");
    // castView casts the found view to the field's declared type, an ImageView here. If the layout
    // element is of an incompatible class, the failure happens at this point and reports the same
    // field description.
    target.activityMovieDetailMovieImageIV = finder.castView(view, R.id.activityMovieDetailMovieImageIV, "field 'activityMovieDetailMovieImageIV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailMovieTitleTV, "field 'activityMovieDetailMovieTitleTV'");
    target.activityMovieDetailMovieTitleTV = finder.castView(view, R.id.activityMovieDetailMovieTitleTV, "field 'activityMovieDetailMovieTitleTV'");
    // The poster image sits inside the poster container bound further down. The activity hides
    // that container as a whole when a movie has no posters.
    view = finder.findRequiredView(source, R.id.activityMovieDetailMoviePosterIV, "field 'activityMovieDetailMoviePosterIV'");
    target.activityMovieDetailMoviePosterIV = finder.castView(view, R.id.activityMovieDetailMoviePosterIV, "field 'activityMovieDetailMoviePosterIV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailMovieDescriptionTV, "field 'activityMovieDetailMovieDescriptionTV'");
    target.activityMovieDetailMovieDescriptionTV = finder.castView(view, R.id.activityMovieDetailMovieDescriptionTV, "field 'activityMovieDetailMovieDescriptionTV'");
    // The RecyclerViews bound here and below (images, cast, crew, critics) receive their layout
    // managers and adapters only later in the activity. Until then they hold no data.
    view = finder.findRequiredView(source, R.id.activityMovieDetailImagesRV, "field 'activityMovieDetailImagesRV'");
    target.activityMovieDetailImagesRV = finder.castView(view, R.id.activityMovieDetailImagesRV, "field 'activityMovieDetailImagesRV'");
    // The social icons are bound unconditionally, even though the activity shows each one only
    // when the movie carries the matching account name or album id.
    view = finder.findRequiredView(source, R.id.activityMovieDetailFacebookIV, "field 'activityMovieDetailFacebookIV'");
    target.activityMovieDetailFacebookIV = finder.castView(view, R.id.activityMovieDetailFacebookIV, "field 'activityMovieDetailFacebookIV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailTwitterIV, "field 'activityMovieDetailTwitterIV'");
    target.activityMovieDetailTwitterIV = finder.castView(view, R.id.activityMovieDetailTwitterIV, "field 'activityMovieDetailTwitterIV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailInstagramIV, "field 'activityMovieDetailInstagramIV'");
    target.activityMovieDetailInstagramIV = finder.castView(view, R.id.activityMovieDetailInstagramIV, "field 'activityMovieDetailInstagramIV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailFoursquareIV, "field 'activityMovieDetailFoursquareIV'");
    target.activityMovieDetailFoursquareIV = finder.castView(view, R.id.activityMovieDetailFoursquareIV, "field 'activityMovieDetailFoursquareIV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailYoutubeIV, "field 'activityMovieDetailYoutubeIV'");
    target.activityMovieDetailYoutubeIV = finder.castView(view, R.id.activityMovieDetailYoutubeIV, "field 'activityMovieDetailYoutubeIV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailSpotifyIV, "field 'activityMovieDetailSpotifyIV'");
    target.activityMovieDetailSpotifyIV = finder.castView(view, R.id.activityMovieDetailSpotifyIV, "field 'activityMovieDetailSpotifyIV'");
    // Cast and crew are bound as separate lists. The activity fills them from the same movie data,
    // split by a type code.
    view = finder.findRequiredView(source, R.id.activityMovieDetailCastRV, "field 'activityMovieDetailCastRV'");
    target.activityMovieDetailCastRV = finder.castView(view, R.id.activityMovieDetailCastRV, "field 'activityMovieDetailCastRV'");
    // The four score text views and, further down, their four icon views are bound separately. The
    // activity fills the text views and attaches its shared click listener to the icons.
    view = finder.findRequiredView(source, R.id.activityMovieDetail35mmScoreTV, "field 'activityMovieDetail35mmScoreTV'");
    target.activityMovieDetail35mmScoreTV = finder.castView(view, R.id.activityMovieDetail35mmScoreTV, "field 'activityMovieDetail35mmScoreTV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailImdbScoreTV, "field 'activityMovieDetailImdbScoreTV'");
    target.activityMovieDetailImdbScoreTV = finder.castView(view, R.id.activityMovieDetailImdbScoreTV, "field 'activityMovieDetailImdbScoreTV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailMetacriticScoreTV, "field 'activityMovieDetailMetacriticScoreTV'");
    target.activityMovieDetailMetacriticScoreTV = finder.castView(view, R.id.activityMovieDetailMetacriticScoreTV, "field 'activityMovieDetailMetacriticScoreTV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailRotTomScoreTV, "field 'activityMovieDetailRotTomScoreTV'");
    target.activityMovieDetailRotTomScoreTV = finder.castView(view, R.id.activityMovieDetailRotTomScoreTV, "field 'activityMovieDetailRotTomScoreTV'");
    // The average score view may be hidden by the activity when the movie has no average rating.
    view = finder.findRequiredView(source, R.id.activityMovieDetailAverageScoreTV, "field 'activityMovieDetailAverageScoreTV'");
    target.activityMovieDetailAverageScoreTV = finder.castView(view, R.id.activityMovieDetailAverageScoreTV, "field 'activityMovieDetailAverageScoreTV'");
    // Only the activity sets a click listener on this view, and only after the movie has loaded.
    view = finder.findRequiredView(source, R.id.activityMovieDetailRateAndCommentTV, "field 'activityMovieDetailRateAndCommentTV'");
    target.activityMovieDetailRateAndCommentTV = finder.castView(view, R.id.activityMovieDetailRateAndCommentTV, "field 'activityMovieDetailRateAndCommentTV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailCrewRV, "field 'activityMovieDetailCrewRV'");
    target.activityMovieDetailCrewRV = finder.castView(view, R.id.activityMovieDetailCrewRV, "field 'activityMovieDetailCrewRV'");
    // The sessions, trailer, comments and related-movies rows are LinearLayouts used as tappable
    // rows. Their visibility depends on the loaded movie.
    view = finder.findRequiredView(source, R.id.activityMovieDetailMovieSessionsLL, "field 'activityMovieDetailMovieSessionsLL'");
    target.activityMovieDetailMovieSessionsLL = finder.castView(view, R.id.activityMovieDetailMovieSessionsLL, "field 'activityMovieDetailMovieSessionsLL'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailPlayTrailerLL, "field 'activityMovieDetailPlayTrailerLL'");
    target.activityMovieDetailPlayTrailerLL = finder.castView(view, R.id.activityMovieDetailPlayTrailerLL, "field 'activityMovieDetailPlayTrailerLL'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailCommentsLL, "field 'activityMovieDetailCommentsLL'");
    target.activityMovieDetailCommentsLL = finder.castView(view, R.id.activityMovieDetailCommentsLL, "field 'activityMovieDetailCommentsLL'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailRelatedMoviesLL, "field 'activityMovieDetailRelatedMoviesLL'");
    target.activityMovieDetailRelatedMoviesLL = finder.castView(view, R.id.activityMovieDetailRelatedMoviesLL, "field 'activityMovieDetailRelatedMoviesLL'");
    // The critics list and its container are bound as two fields. The activity makes the container
    // visible only when there are articles, and only then gives the list an adapter.
    view = finder.findRequiredView(source, R.id.activityMovieDetailCriticsRV, "field 'activityMovieDetailCriticsRV'");
    target.activityMovieDetailCriticsRV = finder.castView(view, R.id.activityMovieDetailCriticsRV, "field 'activityMovieDetailCriticsRV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailCriticsLL, "field 'activityMovieDetailCriticsLL'");
    target.activityMovieDetailCriticsLL = finder.castView(view, R.id.activityMovieDetailCriticsLL, "field 'activityMovieDetailCriticsLL'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailMovieOriginalTitleTV, "field 'activityMovieDetailMovieOriginalTitleTV'");
    target.activityMovieDetailMovieOriginalTitleTV = finder.castView(view, R.id.activityMovieDetailMovieOriginalTitleTV, "field 'activityMovieDetailMovieOriginalTitleTV'");
    // Several sections have both a content view and a wrapping layout bound. The activity hides
    // the wrapper with GONE so that the whole section collapses, label included.
    view = finder.findRequiredView(source, R.id.activityMovieDetailDescriptionLL, "field 'activityMovieDetailDescriptionLL'");
    target.activityMovieDetailDescriptionLL = finder.castView(view, R.id.activityMovieDetailDescriptionLL, "field 'activityMovieDetailDescriptionLL'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailCastRL, "field 'activityMovieDetailCastRL'");
    target.activityMovieDetailCastRL = finder.castView(view, R.id.activityMovieDetailCastRL, "field 'activityMovieDetailCastRL'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailCrewRL, "field 'activityMovieDetailCrewRL'");
    target.activityMovieDetailCrewRL = finder.castView(view, R.id.activityMovieDetailCrewRL, "field 'activityMovieDetailCrewRL'");
    // These icon fields are distinct from the score text views above. The activity routes taps on
    // them through one shared click listener that dispatches on the view id.
    view = finder.findRequiredView(source, R.id.activityMovieDetail35mmIV, "field 'activityMovieDetail35mmIV'");
    target.activityMovieDetail35mmIV = finder.castView(view, R.id.activityMovieDetail35mmIV, "field 'activityMovieDetail35mmIV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailImdbIV, "field 'activityMovieDetailImdbIV'");
    target.activityMovieDetailImdbIV = finder.castView(view, R.id.activityMovieDetailImdbIV, "field 'activityMovieDetailImdbIV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailMetaIV, "field 'activityMovieDetailMetaIV'");
    target.activityMovieDetailMetaIV = finder.castView(view, R.id.activityMovieDetailMetaIV, "field 'activityMovieDetailMetaIV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailRotTomIV, "field 'activityMovieDetailRotTomIV'");
    target.activityMovieDetailRotTomIV = finder.castView(view, R.id.activityMovieDetailRotTomIV, "field 'activityMovieDetailRotTomIV'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailImagesRL, "field 'activityMovieDetailImagesRL'");
    target.activityMovieDetailImagesRL = finder.castView(view, R.id.activityMovieDetailImagesRL, "field 'activityMovieDetailImagesRL'");
    // The scroll view is cast to the activity's ScrollViewCustom field type. The layout element
    // with this id must be that class or a subclass, or the cast fails here.
    view = finder.findRequiredView(source, R.id.activityMovieDetailSV, "field 'activityMovieDetailSV'");
    target.activityMovieDetailSV = finder.castView(view, R.id.activityMovieDetailSV, "field 'activityMovieDetailSV'");
    // This is the only binding whose id lacks the activityMovieDetail prefix. The activity appends
    // feature rows to this container.
    view = finder.findRequiredView(source, R.id.movieDetailFeaturesLL, "field 'movieDetailFeaturesLL'");
    target.movieDetailFeaturesLL = finder.castView(view, R.id.movieDetailFeaturesLL, "field 'movieDetailFeaturesLL'");
    view = finder.findRequiredView(source, R.id.activityMovieDetailMoviePosterLL, "field 'activityMovieDetailMoviePosterLL'");
    target.activityMovieDetailMoviePosterLL = finder.castView(view, R.id.activityMovieDetailMoviePosterLL, "field 'activityMovieDetailMoviePosterLL'");
    // This is the last binding. The watchlist label is shown and its text chosen by the activity
    // once the movie has loaded.
    view = finder.findRequiredView(source, R.id.activityMovieDetailAddToWatchListTV, "field 'activityMovieDetailAddToWatchListTV'");
    target.activityMovieDetailAddToWatchListTV = finder.castView(view, R.id.activityMovieDetailAddToWatchListTV, "field 'activityMovieDetailAddToWatchListTV'");
  }

  /**
   * Nulls every field that inject assigned, so the target no longer references the inflated views.
   * Any access to these fields afterwards sees null until inject runs again. A new binding needs
   * both a pair of calls in inject and a matching null assignment here.
   */
  @Override public void reset(T target) {
    target.activityMovieDetailMovieImageIV = null;
    target.activityMovieDetailMovieTitleTV = null;
    target.activityMovieDetailMoviePosterIV = null;
    target.activityMovieDetailMovieDescriptionTV = null;
    target.activityMovieDetailImagesRV = null;
    target.activityMovieDetailFacebookIV = null;
    target.activityMovieDetailTwitterIV = null;
    target.activityMovieDetailInstagramIV = null;
    target.activityMovieDetailFoursquareIV = null;
    target.activityMovieDetailYoutubeIV = null;
    target.activityMovieDetailSpotifyIV = null;
    target.activityMovieDetailCastRV = null;
    target.activityMovieDetail35mmScoreTV = null;
    target.activityMovieDetailImdbScoreTV = null;
    target.activityMovieDetailMetacriticScoreTV = null;
    target.activityMovieDetailRotTomScoreTV = null;
    target.activityMovieDetailAverageScoreTV = null;
    target.activityMovieDetailRateAndCommentTV = null;
    target.activityMovieDetailCrewRV = null;
    target.activityMovieDetailMovieSessionsLL = null;
    target.activityMovieDetailPlayTrailerLL = null;
    target.activityMovieDetailCommentsLL = null;
    target.activityMovieDetailRelatedMoviesLL = null;
    target.activityMovieDetailCriticsRV = null;
    target.activityMovieDetailCriticsLL = null;
    target.activityMovieDetailMovieOriginalTitleTV = null;
    target.activityMovieDetailDescriptionLL = null;
    target.activityMovieDetailCastRL = null;
    target.activityMovieDetailCrewRL = null;
    target.activityMovieDetail35mmIV = null;
    target.activityMovieDetailImdbIV = null;
    target.activityMovieDetailMetaIV = null;
    target.activityMovieDetailRotTomIV = null;
    target.activityMovieDetailImagesRL = null;
    target.activityMovieDetailSV = null;
    // This is the only field here without the activityMovieDetail prefix, matching its declaration
    // in the activity.
    target.movieDetailFeaturesLL = null;
    target.activityMovieDetailMoviePosterLL = null;
    target.activityMovieDetailAddToWatchListTV = null;
  }
}
