/*
 * Pairs an id with a movie id and that movie's rating, and keeps the rating as a string rather
 * than a number.
 */
package com.mitetor.cine35mm.Model.Award;

public class AwardRatedMovieModel {

    private String Id;

    private String MovieId;

    private String Rating;


    public String getMovieId() {
        return MovieId;
    }

    public void setMovieId(String value) {
        this.MovieId = value;
    }

    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String value) {
        this.Rating = value;
    }

}
