/*
 * Extends BaseMovieModel with the full detail of one movie: original title, description, age
 * rating, genre, external ids, homepage, production data, social account names and runtime. It
 * also holds lists of related movies, cast, articles, posters, photos, comments, available cities
 * and videos. All members are plain getters and setters. Each list field is null until its setter
 * runs, and each getter returns the stored list itself, so adding to or removing from it changes
 * this model.
 */
package com.mitetor.cine35mm.Model.Movie;

import com.mitetor.cine35mm.Model.Article.ArticleModel;
import com.mitetor.cine35mm.Model.Cast.BaseCastModel;
import com.mitetor.cine35mm.Model.Comment.MovieCommentModel;
import com.mitetor.cine35mm.Model.Trailers.BaseTrailerModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Repeating implements Serializable adds nothing, because BaseMovieModel already implements it.
 * Java serialization also writes every element of the list fields, so each element type must be
 * Serializable or writing fails with NotSerializableException.
 */
public class DetailedMovieModel extends BaseMovieModel implements Serializable {

    private String OriginalTitle;
    private String Description;
    private String AgeRating;
    private String Trailer720pUrl;
    private String Genre;

    private String ImdbMovieId;
    private String RottenTomatoesMovieId;
    private String Homepage;
    private String ProductionCompanies;
    private String BudgetCurrency;
    /**
     * Kept as a string, with its currency held apart in BudgetCurrency, so no numeric check or
     * conversion happens here.
     */
    private String Budget;
    private String FacebookUserName;
    private String TwitterUserName;
    private String YoutubeUserName;
    private String InstagramUserName;
    private String SpotifyAlbumId;
    /**
     * Kept as a string, so no unit or numeric range is enforced.
     */
    private String Runtime;
    private boolean HasProductionNotes;
    /**
     * Holds BaseMovieModel summaries rather than DetailedMovieModel objects, so related movies
     * carry only the base fields.
     */
    private ArrayList<BaseMovieModel> RelatedMovies;
    private ArrayList<BaseCastModel> Casts;
    private ArrayList<ArticleModel> Articles;
    private ArrayList<PosterImagesModel> Posters;
    /**
     * These are BgImagesModel entries, so their getImage uses the background width bands, not the
     * poster ones.
     */
    private ArrayList<BgImagesModel> Photos;
    /**
     * Each MovieCommentModel carries its own Movie field as a BaseMovieModel; this class never
     * sets that field.
     */
    private ArrayList<MovieCommentModel> Comments;
    /**
     * Stored as plain strings rather than CityModel objects.
     */
    private ArrayList<String> AvailableCityList;
    private ArrayList<BaseTrailerModel> Videos;



    public ArrayList<BaseTrailerModel> getVideos() {
        return Videos;
    }

    public void setVideos(ArrayList<BaseTrailerModel> videos) {
        Videos = videos;
    }

    public String getOriginalTitle() {
        return OriginalTitle;
    }

    public void setOriginalTitle(String originalTitle) {
        OriginalTitle = originalTitle;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAgeRating() {
        return AgeRating;
    }

    public void setAgeRating(String ageRating) {
        AgeRating = ageRating;
    }

    public void setTrailer720pUrl(String trailer720pUrl) {
        this.Trailer720pUrl = trailer720pUrl;
    }

    public String getGenre() {
        return Genre;
    }

    public void setGenre(String genre) {
        Genre = genre;
    }

    public String getImdbMovieId() {
        return ImdbMovieId;
    }

    public void setImdbMovieId(String imdbMovieId) {
        this.ImdbMovieId = imdbMovieId;
    }

    public String getRottenTomatoesMovieId() {
        return RottenTomatoesMovieId;
    }

    public void setRottenTomatoesMovieId(String rottenTomatoesMovieId) {
        this.RottenTomatoesMovieId = rottenTomatoesMovieId;
    }

    public String getHomepage() {
        return Homepage;
    }

    public void setHomepage(String homepage) {
        Homepage = homepage;
    }

    public String getProductionCompanies() {
        return ProductionCompanies;
    }


    public void setProductionCompanies(String productionCompanies) {
        ProductionCompanies = productionCompanies;
    }

    public String getBudgetCurrency() {
        return BudgetCurrency;
    }

    public void setBudgetCurrency(String budgetCurrency) {
        BudgetCurrency = budgetCurrency;
    }

    public String getFacebookUserName() {
        return FacebookUserName;
    }

    public void setFacebookUserName(String facebookUserName) {
        FacebookUserName = facebookUserName;
    }

    public String getTwitterUserName() {
        return TwitterUserName;
    }

    public void setTwitterUserName(String twitterUserName) {
        TwitterUserName = twitterUserName;
    }

    public String getYoutubeUserName() {
        return YoutubeUserName;
    }

    public void setYoutubeUserName(String youtubeUserName) {
        YoutubeUserName = youtubeUserName;
    }

    public String getInstagramUserName() {
        return InstagramUserName;
    }

    public void setInstagramUserName(String instagramUserName) {
        InstagramUserName = instagramUserName;
    }

    public String getSpotifyAlbumId() {
        return SpotifyAlbumId;
    }

    public void setSpotifyAlbumId(String spotifyAlbumId) {
        SpotifyAlbumId = spotifyAlbumId;
    }

    public String getRuntime() {
        return Runtime;
    }

    public void setRuntime(String runtime) {
        Runtime = runtime;
    }

    public boolean isHasProductionNotes() {
        return HasProductionNotes;
    }


    public void setHasProductionNotes(boolean hasProductionNotes) {
        HasProductionNotes = hasProductionNotes;
    }

    public String getBudget() {
        return Budget;
    }

    public void setBudget(String budget) {
        Budget = budget;
    }

    public ArrayList<BaseMovieModel> getRelatedMovies() {
        return RelatedMovies;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getRelatedMovies.
     */
    public void setRelatedMovies(ArrayList<BaseMovieModel> relatedMovies) {
        RelatedMovies = relatedMovies;
    }

    public ArrayList<BgImagesModel> getPhotos() {
        return Photos;
    }

    public void setPhotos(ArrayList<BgImagesModel> photos) {
        Photos = photos;
    }

    public ArrayList<PosterImagesModel> getPosters() {
        return Posters;
    }

    public void setPosters(ArrayList<PosterImagesModel> posters) {
        Posters = posters;
    }

    public ArrayList<String> getAvailableCityList() {
        return AvailableCityList;
    }

    public void setAvailableCityList(ArrayList<String> availableCityList) {
        AvailableCityList = availableCityList;
    }

    public ArrayList<MovieCommentModel> getComments() {
        return Comments;
    }

    public void setComments(ArrayList<MovieCommentModel> comments) {
        Comments = comments;
    }

    public ArrayList<ArticleModel> getArticles() {
        return Articles;
    }

    public void setArticles(ArrayList<ArticleModel> articles) {
        Articles = articles;
    }

    public ArrayList<BaseCastModel> getCasts() {
        return Casts;
    }

    public void setCasts(ArrayList<BaseCastModel> casts) {
        Casts = casts;
    }


}
