/*
 * Holds the city, movie and place ids that together select the event dates asked for, each as a
 * plain string with a getter and setter.
 */
package com.mitetor.cine35mm.Connection.Request.ShowTime;

public class GetPlaceEventDatesRequestModel {
    private String CityId;
    private String MovieId;
    private String PlaceId;

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getMovieId() {
        return MovieId;
    }

    public void setMovieId(String movieId) {
        MovieId = movieId;
    }

    public String getPlaceId() {
        return PlaceId;
    }

    public void setPlaceId(String placeId) {
        PlaceId = placeId;
    }
}
