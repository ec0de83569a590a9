/*
 * Describes one credit in a cast listing: the movie's id, title, original title, small image URL
 * and year, plus the role and a numeric type.
 */
package com.mitetor.cine35mm.Model.Cast;

public class CastCreditModel {

    private String MovieId;

    private String MovieTitle;

    /**
     * MovieOriginalTitle is a separate field from MovieTitle, and neither getter falls back to the
     * other when one is null.
     */
    private String MovieOriginalTitle;

    private String MovieSmallImageUrl;

    private String Role;

    /**
     * Type defaults to 0 when it is never set.
     */
    private int Type;

    /**
     * MovieYear is a string, not a number, so any numeric use needs parsing by the caller.
     */
    private String MovieYear;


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

    public String getMovieOriginalTitle() {
        return MovieOriginalTitle;
    }

    public void setMovieOriginalTitle(String value) {
        this.MovieOriginalTitle = value;
    }

    public String getMovieSmallImageUrl() {
        return MovieSmallImageUrl;
    }

    public void setMovieSmallImageUrl(String value) {
        this.MovieSmallImageUrl = value;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String value) {
        this.Role = value;
    }

    public int getType() {
        return Type;
    }

    public void setType(int value) {
        this.Type = value;
    }

    public String getMovieYear() {
        return MovieYear;
    }

    public void setMovieYear(String value) {
        this.MovieYear = value;
    }

}
