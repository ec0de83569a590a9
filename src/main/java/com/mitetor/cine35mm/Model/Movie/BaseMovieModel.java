/*
 * Holds the summary data for a movie: ratings from several sources, release data, poster,
 * background and trailer URLs, and flags. It also supplies three comparators for ordering movie
 * lists. The getters for Rating, ImdbRating, Metascore and Tomatometer return "-" when the stored
 * string is null or empty. getAppRating returns the raw field chosen by the sorting criterion that
 * AppController reports at call time. CustomMovieImdbDateComparator ranks movies by that chosen
 * rating, so a sort's result depends on the criterion active while it runs. DetailedMovieModel
 * extends this class.
 */
package com.mitetor.cine35mm.Model.Movie;

import android.text.TextUtils;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Utils.Enums;

import java.io.Serializable;
import java.util.Comparator;

public class BaseMovieModel implements Serializable {

    private String Id;
    private String Title;
    private String AverageRating;
    private String ImdbRating;
    private String Tomatometer;
    private String Metascore;
    private String Rating;  // Cine35 Rating
    private String CurrentMemberRating;  // Users rating
    private boolean IsSpotlight;
    private boolean IsNew;
    private String ReleaseDate;
    private int Year;
    private int Status;
    /**
     * Used as the tie-break in CustomMovieImdbDateComparator and as the whole key in
     * CustomMovieDateImdbComparator, lower first; it is 0 when never set.
     */
    private int SortIndex;
    private String PosterImageUrlBig;
    private String PosterImageUrlSmall;
    private String BackgroundImageBig;
    private String BackgroundImageMid;
    private String BackgroundImageSmall;
    private String BackgroundImageTiny;
    private String YouTubeEmbedUrl;
    private String YouTubeUrl;
    private String Director;
    private String Cast;
    private String WebUrl;
    /**
     * This object and BackgroundImage are separate from the flat PosterImageUrl and
     * BackgroundImage strings above; setting one does not fill the other.
     */
    private PosterImagesModel PosterImage;
    private BgImagesModel BackgroundImage;
    private String SpokenLanguages;
    private String ProductionCountries;
    private String ReleaseDateStr;
    private boolean IsAddedToWatchlist;


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getDirector() {
        return Director;
    }

    public void setDirector(String director) {
        this.Director = director;
    }

    public String getCast() {
        return Cast;
    }

    public void setCast(String cast) {
        this.Cast = cast;
    }

    /**
     * Unlike the four rating getters below, returns the raw value, which may be null or empty.
     */
    public String getAverageRating() {
        return AverageRating;
    }

    public void setAverageRating(String averageRating) {
        this.AverageRating = averageRating;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either shows as "-", and callers never
     * get null here; any other text, even whitespace, is returned unchanged.
     */
    public String getRating() {
        return TextUtils.isEmpty(Rating) ? "-" : Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public String getImdbRating() {
        return TextUtils.isEmpty(ImdbRating) ? "-" : ImdbRating;
    }

    public void setImdbRating(String imdbRating) {
        this.ImdbRating = imdbRating;
    }

    public String getMetascore() {
        return TextUtils.isEmpty(Metascore) ? "-" : Metascore;
    }

    public void setMetascore(String metascore) {
        this.Metascore = metascore;
    }

    public String getTomatometer() {
        return TextUtils.isEmpty(Tomatometer) ? "-" : Tomatometer;
    }

    public void setTomatometer(String tomatometer) {
        this.Tomatometer = tomatometer;
    }

    public boolean isSpotlight() {
        return IsSpotlight;
    }

    public void setSpotlight(boolean spotlight) {
        IsSpotlight = spotlight;
    }

    public String getPosterImageUrlBig() {
        return PosterImageUrlBig;
    }

    public void setPosterImageUrlBig(String imageUrlBig) {
        this.PosterImageUrlBig = imageUrlBig;
    }

    public String getPosterImageUrlSmall() {
        return PosterImageUrlSmall;
    }

    public void setPosterImageUrlSmall(String imageUrlSmall) {
        this.PosterImageUrlSmall = imageUrlSmall;
    }

    public String getYouTubeUrl() {
        return YouTubeUrl;
    }

    public void setYouTubeUrl(String youTubeUrl) {
        this.YouTubeUrl = youTubeUrl;
    }

    public String getYouTubeEmbedUrl() {
        return YouTubeEmbedUrl;
    }

    public void setYouTubeEmbedUrl(String youTubeEmbedUrl) {
        this.YouTubeEmbedUrl = youTubeEmbedUrl;
    }

    public String getBackgroundImageBig() {
        return BackgroundImageBig;
    }

    public void setBackgroundImageBig(String bgImageBig) {
        this.BackgroundImageBig = bgImageBig;
    }

    public String getBackgroundImageMid() {
        return BackgroundImageMid;
    }

    public void setBackgroundImageMid(String bgImageMid) {
        this.BackgroundImageMid = bgImageMid;
    }

    public String getBackgroundImageSmall() {
        return BackgroundImageSmall;
    }

    public void setBackgroundImageSmall(String bgImageSmall) {
        this.BackgroundImageSmall = bgImageSmall;
    }

    public String getBackgroundImageTiny() {
        return BackgroundImageTiny;
    }

    public void setBackgroundImageTiny(String bgImageTiny) {
        this.BackgroundImageTiny = bgImageTiny;
    }

    public String getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.ReleaseDate = releaseDate;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        this.Year = year;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public boolean isNew() {
        return IsNew;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }

    public int getSortIndex() {
        return SortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.SortIndex = sortIndex;

    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        this.WebUrl = webUrl;
    }

    public PosterImagesModel getPosterImage() {
        return PosterImage;
    }

    public void setPosterImage(PosterImagesModel posterImage) {
        this.PosterImage = posterImage;
    }

    public BgImagesModel getBackgroundImage() {
        return BackgroundImage;
    }

    public void setBackgroundImage(BgImagesModel backgroundImage) {
        this.BackgroundImage = backgroundImage;
    }

    public String getReleaseDateStr() {
        return ReleaseDateStr;
    }

    public void setReleaseDateStr(String releaseDateStr) {
        this.ReleaseDateStr = releaseDateStr;
    }

    public String getSpokenLanguages() {
        return SpokenLanguages;
    }

    public void setSpokenLanguages(String spokenLanguages) {
        this.SpokenLanguages = spokenLanguages;
    }

    public String getProductionCountries() {
        return ProductionCountries;
    }

    public void setProductionCountries(String productionCountries) {
        this.ProductionCountries = productionCountries;
    }

    public boolean isAddedToWatchlist() {
        return IsAddedToWatchlist;
    }

    public void setAddedToWatchlist(boolean addedToWatchlist) {
        IsAddedToWatchlist = addedToWatchlist;
    }

    public String getCurrentMemberRating() {
        return CurrentMemberRating;
    }

    public void setCurrentMemberRating(String currentMemberRating) {
        this.CurrentMemberRating = currentMemberRating;
    }

    /**
     * Picks the raw rating field for the current criterion. Cine35mm gives Rating, IMDB gives
     * ImdbRating, RottenTomatoes gives Tomatometer and Metascore gives Metascore. Average, or any
     * other value including null, gives AverageRating. No "-" substitution is applied, so with
     * IMDB active and ImdbRating unset this returns null.
     */
    public String getAppRating() {
        Enums.SortingCriterias currentCriteria = AppController.getInstance().getCurrentCriteria();
        return currentCriteria == Enums.SortingCriterias.Cine35mm ? Rating : currentCriteria == Enums.SortingCriterias.IMDB ? ImdbRating : currentCriteria == Enums.SortingCriterias.RottenTomatoes ? Tomatometer : currentCriteria == Enums.SortingCriterias.Average ? AverageRating : currentCriteria == Enums.SortingCriterias.Metascore ? Metascore : AverageRating;
    }

    /**
     * Orders by Title with String.compareTo, which compares UTF-16 code units, so it is
     * case-sensitive and "Zebra" sorts before "apple". Both titles must be non-null, since a null
     * Title throws NullPointerException.
     */
    public static class CustomMovieTitleComparator implements Comparator<BaseMovieModel> {
        @Override
        public int compare(BaseMovieModel o1, BaseMovieModel o2) {
            return o1.Title.compareTo(o2.Title);
        }
    }

    /**
     * Sorts by app rating as a number, high to low, so "10.0" comes before "9.1"; a movie without
     * one ("-", empty or null) goes last. When ratings are equal, lower SortIndex goes first.
     */
    public static class CustomMovieImdbDateComparator implements Comparator<BaseMovieModel> {
        @Override
        public int compare(BaseMovieModel o1, BaseMovieModel o2) {
            // The arguments are swapped so the highest rating sorts first: o1 "7.5" and o2 "8.1"
            // give Double.compare(8.1, 7.5) = 1, so o2 comes first. The unrated score of -1 falls
            // below every rating of zero or more.
            int result = Double.compare(score(o2), score(o1));
            // Ties fall back to SortIndex: equal ratings with SortIndex 3 and 5 give 3 - 5 = -2,
            // so o1 comes first.
            if (result == 0)
                result = o1.SortIndex - o2.SortIndex;

            return result;

        }

        /**
         * Calls getAppRating afresh for each comparison. Double.parseDouble throws
         * NullPointerException for null and NumberFormatException for "" or "-", and both
         * exceptions map to -1.
         */
        private static double score(BaseMovieModel movie) {
            try {
                return Double.parseDouble(movie.getAppRating());
            } catch (NullPointerException | NumberFormatException e) {
                return -1;
            }
        }
    }

    /**
     * Orders by SortIndex alone, ascending, and ignores ratings and titles: SortIndex 2 against 7
     * gives -5, so the movie with 2 comes first.
     */
    public static class CustomMovieDateImdbComparator implements Comparator<BaseMovieModel> {
        @Override
        public int compare(BaseMovieModel o1, BaseMovieModel o2) {
            return o1.SortIndex - o2.SortIndex;
        }
    }
}
