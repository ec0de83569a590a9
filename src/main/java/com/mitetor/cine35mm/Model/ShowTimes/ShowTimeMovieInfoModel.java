/*
 * Serializable pairing of one PlaceModel with a list of show-time strings. Serialization works
 * because PlaceModel, ArrayList and String are all serializable.
 */
package com.mitetor.cine35mm.Model.ShowTimes;

import java.io.Serializable;
import java.util.ArrayList;

public class ShowTimeMovieInfoModel implements Serializable
{
    private PlaceModel Place;

    private ArrayList<String> Showtimes;

    public PlaceModel getPlace() {
        return Place;
    }

    public void setPlace(PlaceModel place) {
        Place = place;
    }

    public ArrayList<String> getShowTimes() {
        return Showtimes;
    }

    public void setShowTimes(ArrayList<String> showTimes) {
        Showtimes = showTimes;
    }
}
