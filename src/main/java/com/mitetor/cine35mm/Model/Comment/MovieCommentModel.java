/*
 * Holds one comment on a movie: its author as a BaseMemberModel, the movie as a BaseMovieModel,
 * the text, a rating kept as a string, creation and relative-time strings, and visibility and
 * spoiler flags. Every member is a plain getter or setter with no checks, so any object field
 * stays null until it is set. It is Serializable, and the shown types of its member and movie
 * fields are Serializable too.
 */
package com.mitetor.cine35mm.Model.Comment;

import com.mitetor.cine35mm.Model.Member.BaseMemberModel;
import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;

import java.io.Serializable;

public class MovieCommentModel implements Serializable {

    /**
     * The only field given an initial value, so it starts true while the boolean fields below
     * start false. It is separate from HasSpoiler: setHasSpoiler leaves it unchanged, so each flag
     * must be set on its own.
     */
    private boolean spoilerOpen = true;
    public boolean isSpoilerOpen() {
        return spoilerOpen;
    }
    public void setSpoilerOpen(boolean spoilerOpen) {
        this.spoilerOpen = spoilerOpen;
    }

    private String Id;
    private BaseMemberModel Member;
    private String Comment;
    private String Rating;
    private String CreateDate;
    private String Ago;
    private boolean IsCommentVisible;
    private boolean HasSpoiler;
    private BaseMovieModel Movie;
    public String getId() {
        return Id;
    }
    public String getComment() {
        return Comment;
    }
    public String getRating() {
        return Rating;
    }
    public String getCreateDate() {
        return CreateDate;
    }
    public boolean isCommentVisible() {
        return IsCommentVisible;
    }
    public boolean isHasSpoiler() {
        return HasSpoiler;
    }
    public BaseMemberModel getMember() {
        return Member;
    }
    public BaseMovieModel getMovie() {
        return Movie;
    }



    public void setId(String id) {
        this.Id = id;
    }
    public void setComment(String comment) {
        this.Comment = comment;
    }
    public void setRating(String rating) { this.Rating = rating; }
    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }
    public void setCommentVisible(boolean commentVisible) {
        this.IsCommentVisible = commentVisible;
    }
    public void setHasSpoiler(boolean hasSpoiler) {
        this.HasSpoiler = hasSpoiler;
    }
    public void setMember(BaseMemberModel member) {
        Member = member;
    }
    public void setMovie(BaseMovieModel movie) {
        Movie = movie;
    }

    public String getAgo() {
        return Ago;
    }
    public void setAgo(String ago) {
        this.Ago = ago;
    }
}
