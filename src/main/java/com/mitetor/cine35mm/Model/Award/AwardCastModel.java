/*
 * Holds one cast entry of an award: its title and image URL, together with the id, title and web
 * URL of a movie, each as a plain string property.
 */
package com.mitetor.cine35mm.Model.Award;

/**
 * Every field starts as null and stays null until a setter fills it.
 */
public class AwardCastModel {

    private String MovieId;

    private String MovieTitle;

    private String ImageUrl;

    private String CastTitle;

    private String WebUrl;


    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String value) {
        this.ImageUrl = value;
    }

    public String getCastTitle() {
        return CastTitle;
    }

    public void setCastTitle(String value) {
        this.CastTitle = value;
    }

    public String getMovieId() {
        return MovieId;
    }

    public void setMovieId(String value) {
        this.MovieId = value;
    }

    public String getMovieTitle() {
        return MovieTitle;
    }

    public void setMovieTitle(String value) {
        this.MovieTitle = value;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String value) {
        this.WebUrl = value;
    }

}
