/*
 * Holds the body of a show-times summary reply: the selectable dates, the per-movie show-time
 * entries, three filter lists typed as PlaceTechModel, the current date with its index, and a web
 * link. It has no logic of its own. Every field is set and read through plain accessors, so any
 * list stays null until its setter runs.
 */
package com.mitetor.cine35mm.Connection.Response.ShowTimes.ShowTimesSummary;

import com.mitetor.cine35mm.Model.ShowTimes.PlaceTechModel;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeDateModel;
import com.mitetor.cine35mm.Model.ShowTimes.ShowTimeMovieInfoModel;

import java.util.ArrayList;

public class GetShowTimesSummaryResponseDataModel {

    private ArrayList<ShowTimeDateModel> Dates;
    private ArrayList<ShowTimeMovieInfoModel> Showtimes;
    private ArrayList<PlaceTechModel> EventTypes;
    private ArrayList<PlaceTechModel> DimensionTypes;
    private ArrayList<PlaceTechModel> SoundSystemTypes;
    private String CurrentDate;
    /**
     * An int field starts at 0, so if it is never set it reads as 0 rather than as missing, and
     * callers cannot tell an unset index from the first position.
     */
    private int CurrentDateIndex;
    private String WebUrl;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this model.
     */
    public ArrayList<ShowTimeDateModel> getDates() {
        return Dates;
    }

    public void setDates(ArrayList<ShowTimeDateModel> dates) {
        Dates = dates;
    }

    public ArrayList<ShowTimeMovieInfoModel> getShowtimes() {
        return Showtimes;
    }

    public void setShowtimes(ArrayList<ShowTimeMovieInfoModel> showtimes) {
        Showtimes = showtimes;
    }

    public ArrayList<PlaceTechModel> getEventTypes() {
        return EventTypes;
    }

    public void setEventTypes(ArrayList<PlaceTechModel> eventTypes) {
        EventTypes = eventTypes;
    }

    public ArrayList<PlaceTechModel> getDimensionTypes() {
        return DimensionTypes;
    }

    public void setDimensionTypes(ArrayList<PlaceTechModel> dimensionTypes) {
        DimensionTypes = dimensionTypes;
    }

    public ArrayList<PlaceTechModel> getSoundSystemTypes() {
        return SoundSystemTypes;
    }

    public void setSoundSystemTypes(ArrayList<PlaceTechModel> soundSystemTypes) {
        SoundSystemTypes = soundSystemTypes;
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

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }
}
