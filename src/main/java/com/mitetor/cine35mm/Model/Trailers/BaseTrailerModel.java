/*
 * Holds the summary fields of one trailer as a mutable Serializable bean with a plain getter and
 * setter per field. Nothing is validated or defaulted, so every field reads null until its setter
 * is called.
 */
package com.mitetor.cine35mm.Model.Trailers;

import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;
import com.mitetor.cine35mm.Model.Movie.BgImagesModel;

import java.io.Serializable;

public class BaseTrailerModel implements Serializable {

    /**
     * Length is kept as text rather than a number, so any parsing or formatting is up to whoever
     * sets or reads it.
     */
    private String Length;

    /**
     * Serializing this object also writes the referenced movie and thumbnail objects, so it fails
     * with NotSerializableException if either type is not Serializable.
     */
    private BaseMovieModel Movie;

    private String Id;
    private String Title;
    private String WebUrl;

    private BgImagesModel Thumbnail;

    public String getLength() {
        return Length;
    }

    public void setLength(String length) {
        Length = length;
    }

    public BaseMovieModel getMovie() {
        return Movie;
    }

    public void setMovie(BaseMovieModel movie) {
        Movie = movie;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    public BgImagesModel getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(BgImagesModel thumbnail) {
        Thumbnail = thumbnail;
    }
}
