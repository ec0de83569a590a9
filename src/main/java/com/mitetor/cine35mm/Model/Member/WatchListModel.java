/*
 * Pairs a DetailedMovieModel with a creation date string through plain getters and setters; unlike
 * the other models here, it does not implement Serializable.
 */
package com.mitetor.cine35mm.Model.Member;

import com.mitetor.cine35mm.Model.Movie.DetailedMovieModel;

public class WatchListModel {
    private String CreateDate;
    private DetailedMovieModel Movie;

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public DetailedMovieModel getMovie() {
        return Movie;
    }

    public void setMovie(DetailedMovieModel movie) {
        Movie = movie;
    }
}
