/*
 * Collects the showtime view of one place: the PlaceModel, the movies showing there, the list of
 * dates, which date is current by both text and index, a highlighted movie id and a web URL
 * string. Each accessor reads or writes one field with no validation or copying, so lists come
 * back as the very objects that were set.
 */
package com.mitetor.cine35mm.Connection.Response.ShowTimes.ShowTimesDetailed;

import com.mitetor.cine35mm.Model.ShowTimes.PlaceModel;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeDateModel;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeMovieModel;

import java.util.ArrayList;

public class GetShowTimesDetailedResponseDataModel {

    private PlaceModel Place;
    private ArrayList<ShowTimeMovieModel> ShowtimeMovies;
    private ArrayList<ShowTimeDateModel> Dates;
    private String CurrentDate;
    /**
     * Kept apart from CurrentDate and never checked against Dates here, so a caller indexing Dates
     * with it must check the range itself; it reads 0 when never set, which is also a valid first
     * index.
     */
    private int CurrentDateIndex;
    private String HighlightedMovieId;
    private String WebUrl;

    public PlaceModel getPlace() {
        return Place;
    }

    public void setPlace(PlaceModel place) {
        Place = place;
    }

    public ArrayList<ShowTimeMovieModel> getShowtimeMovies() {
        return ShowtimeMovies;
    }

    public void setShowtimeMovies(ArrayList<ShowTimeMovieModel> showtimeMovies) {
        ShowtimeMovies = showtimeMovies;
    }

    public ArrayList<ShowTimeDateModel> getDates() {
        return Dates;
    }

    public void setDates(ArrayList<ShowTimeDateModel> dates) {
        Dates = dates;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(String currentDate) {
        CurrentDate = currentDate;
    }

    public int getCurrentDateIndex() {
        return CurrentDateIndex;
    }

    public void setCurrentDateIndex(int currentDateIndex) {
        CurrentDateIndex = currentDateIndex;
    }

    public String getHighlightedMovieId() {
        return HighlightedMovieId;
    }

    public void setHighlightedMovieId(String highlightedMovieId) {
        HighlightedMovieId = highlightedMovieId;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }
}
