/*
 * Holds the movie id, date, city id and first-load flag for a show-times summary request; unlike
 * the detailed request it takes no place id and has no constructor logic.
 */
package com.mitetor.cine35mm.Connection.Request.ShowTime;

public class GetShowTimesSummaryRequestModel {
    private String MovieId;
    private String Date;
    private boolean FirstLoad;
    private String CityId;

    public boolean isFirstLoad() {
        return FirstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        FirstLoad = firstLoad;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getMovieId() {
        return MovieId;
    }

    public void setMovieId(String movieId) {
        MovieId = movieId;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }
}
