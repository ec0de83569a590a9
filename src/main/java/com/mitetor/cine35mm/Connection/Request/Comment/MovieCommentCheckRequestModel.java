/*
 * Holds the id of the movie for a comment check request as one string field with accessors.
 */
package com.mitetor.cine35mm.Connection.Request.Comment;

/**
 * Movie Comment Check
 * Request Model
 */

public class MovieCommentCheckRequestModel {
    private String MovieId;

    public String getMovieId() {
        return MovieId;
    }

    public void setMovieId(String movieId) {
        MovieId = movieId;
    }
}
