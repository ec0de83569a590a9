/*
 * Collects a comment's text, spoiler flag, target movie id and rating for a save request. The
 * rating is kept as a string, so no numeric range is enforced here, and HasSpoiler is false until
 * it is set.
 */
package com.mitetor.cine35mm.Connection.Request.Comment;

/**
 * Movie Comment Save
 * Request Model
 */

public class MovieCommentSaveRequestModel {
    private String Comment;
    private boolean HasSpoiler;
    private String MovieId;
    private String Rating;

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public boolean isHasSpoiler() {
        return HasSpoiler;
    }

    public void setHasSpoiler(boolean hasSpoiler) {
        HasSpoiler = hasSpoiler;
    }

    public String getMovieId() {
        return MovieId;
    }

    public void setMovieId(String movieId) {
        MovieId = movieId;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }
}
