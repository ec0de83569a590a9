/*
 * Builds a detailed show-times request keyed by a place id given to the constructor, with movie,
 * date, city and first-load values added through setters.
 */
package com.mitetor.cine35mm.Connection.Request.ShowTime;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetShowTimesDetailedRequestModel {
    private String PlaceId;
    private String MovieId;
    private String Date;
    private boolean FirstLoad;

    public GetShowTimesDetailedRequestModel(String id) {
        Pattern pattern = Pattern.compile("^[0-9]+$");
        Matcher matcher = pattern.matcher(id);
        // Same split as the other id-based requests: "15" fills PlaceRefId, while "abc" or ""
        // fills PlaceId; the field not chosen stays 0 or null.
        if (matcher.find()) {
            //id is refId
            try {
                PlaceRefId = Integer.parseInt(id);
            } catch (Exception ex) {
                // Reached when the digits overflow int, or when a trailing line break lets $
                // match, as in "15\n", which parseInt then rejects.
                PlaceId = id;
            }
        } else {
            PlaceId = id;
        }
    }

    private int PlaceRefId;


    public String getMovieId() {
        return MovieId;
    }

    public void setMovieId(String movieId) {
        MovieId = movieId;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public boolean isFirstLoad() {
        return FirstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        FirstLoad = firstLoad;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    private String CityId;
}
