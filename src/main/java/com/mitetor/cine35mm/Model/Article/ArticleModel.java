/*
 * Holds one article with its title, body, rating, creation date and web URL, plus the movie and
 * member it refers to, all as plain get/set properties.
 */
package com.mitetor.cine35mm.Model.Article;

import com.mitetor.cine35mm.Model.Member.BaseMemberModel;
import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;

import java.io.Serializable;

/**
 * It implements Serializable without a serialVersionUID, so the default id is computed from the
 * class shape and changes when fields change. The Movie and Member values must also be
 * serializable for writing to succeed.
 */
public class ArticleModel implements Serializable {

    private String Id;

    private String Title;

    private String Body;

    private String Rating;

    private String CreateDate;

    private String WebUrl;

    /**
     * Nested objects are stored by reference, and the getters return the same instance rather than
     * a copy.
     */
    private BaseMovieModel Movie;

    private BaseMemberModel Member;


    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String value) {
        this.Body = value;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String value) {
        this.Rating = value;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String value) {
        this.CreateDate = value;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String value) {
        this.WebUrl = value;
    }

    public BaseMovieModel getMovie() {
        return Movie;
    }

    public void setMovie(BaseMovieModel value) {
        this.Movie = value;
    }

    public BaseMemberModel getMember() {
        return Member;
    }

    public void setMember(BaseMemberModel value) {
        this.Member = value;
    }

}
