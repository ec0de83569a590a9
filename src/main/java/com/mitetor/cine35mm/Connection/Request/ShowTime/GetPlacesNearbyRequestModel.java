/*
 * Holds a movie id and a position for a nearby-places request.
 */
package com.mitetor.cine35mm.Connection.Request.ShowTime;

public class GetPlacesNearbyRequestModel {
    private String MovieId;
    /**
     * Latitude and longitude are kept as strings, so their formatting is left to the caller and no
     * range check is made.
     */
    private String Latitude;
    private String Longitude;

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getMovieId() {
        return MovieId;
    }

    public void setMovieId(String movieId) {
        MovieId = movieId;
    }
}
