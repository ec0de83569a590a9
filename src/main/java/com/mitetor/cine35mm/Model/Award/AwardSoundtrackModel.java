/*
 * Holds one soundtrack entry of an award: a tag, a detail text and the id, title and web URL of
 * its movie, all as strings.
 */
package com.mitetor.cine35mm.Model.Award;

public class AwardSoundtrackModel {

    /**
     * SpotifyTag is stored as given; this class does not parse or check it.
     */
    private String SpotifyTag;

    private String Detail;

    private String MovieTitle;

    private String MovieId;

    private String MovieWebUrl;


    public String getSpotifyTag() {
        return SpotifyTag;
    }

    public void setSpotifyTag(String value) {
        this.SpotifyTag = value;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String value) {
        this.Detail = value;
    }

    public String getMovieTitle() {
        return MovieTitle;
    }

    public void setMovieTitle(String value) {
        this.MovieTitle = value;
    }

    public String getMovieId() {
        return MovieId;
    }

    public void setMovieId(String value) {
        this.MovieId = value;
    }

    public String getMovieWebUrl() {
        return MovieWebUrl;
    }

    public void setMovieWebUrl(String value) {
        this.MovieWebUrl = value;
    }

}
