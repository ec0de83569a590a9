/*
 * Describes one screening variant with plain-string event, language, dimension and sound-system
 * fields, plus its list of ShowTimeHourModel entries. ShowTimeMovieModel holds a list of these, so
 * the data nests as movie, then events, then hours.
 */
package com.mitetor.cine35mm.Model.ShowTimes;

import java.util.ArrayList;

public class ShowTimeEventModel
{
    private String EventId;
    /**
     * These types are free text here, while PlaceModel lists the same kinds of values as
     * PlaceTechModel id and title pairs; nothing maps one form to the other.
     */
    private String EventType;
    private String Language;
    private String DimensionType;
    private String SoundSystemType;
    /**
     * The hours list is stored and returned as the same reference and is null until set, so
     * callers iterating over it must handle null.
     */
    private ArrayList<ShowTimeHourModel> Hours;

    public String getEventId() {
        return EventId;
    }

    public void setEventId(String eventId) {
        EventId = eventId;
    }

    public String getEventType() {
        return EventType;
    }

    public void setEventType(String eventType) {
        EventType = eventType;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public String getDimensionType() {
        return DimensionType;
    }

    public void setDimensionType(String dimensionType) {
        DimensionType = dimensionType;
    }

    public String getSoundSystemType() {
        return SoundSystemType;
    }

    public void setSoundSystemType(String soundSystemType) {
        SoundSystemType = soundSystemType;
    }

    public ArrayList<ShowTimeHourModel> getHours() {
        return Hours;
    }

    public void setHours(ArrayList<ShowTimeHourModel> hours) {
        Hours = hours;
    }
}
