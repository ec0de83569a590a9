/*
 * Extends the trailer summary with detail fields: a YouTube id, URL and size pairs for three
 * resolutions, a description, a watch count, a full title and two lists of related trailers. The
 * related lists are typed as the base class, so their entries need only the summary fields. Like
 * the base class, it is a plain bean with no validation, and it stays Serializable through
 * inheritance.
 */
package com.mitetor.cine35mm.Model.Trailers;

import java.util.ArrayList;

public class TrailerModel extends BaseTrailerModel {

    private String YouTubeId;
    private String Media360pUrl;
    /**
     * Each size is a string paired by resolution with the URL above it. Nothing links the two, so
     * a URL can be set without its size, or the other way round.
     */
    private String Media360pSize;
    private String Media720pUrl;
    private String Media720pSize;
    private String Media1080pUrl;
    private String Media1080pSize;
    private String Description;
    /**
     * A primitive int, so it reads 0 when never set, while every other field reads null.
     */
    private int WatchCount;
    private String FullTitle;

    public String getFullTitle() {
        return FullTitle;
    }

    public void setFullTitle(String fullTitle) {
        FullTitle = fullTitle;
    }

    /**
     * Though declared between methods, these are ordinary instance fields. Entries may also be
     * TrailerModel instances, since the list accepts subclasses. The getters return the stored
     * list itself, so changes made by a caller alter this model.
     */
    private ArrayList<BaseTrailerModel> Recommendations;
    private ArrayList<BaseTrailerModel> OtherVideos;

    public String getYouTubeId() {
        return YouTubeId;
    }

    public void setYouTubeId(String youTubeId) {
        YouTubeId = youTubeId;
    }

    public String getMedia360pUrl() {
        return Media360pUrl;
    }

    public void setMedia360pUrl(String media360pUrl) {
        Media360pUrl = media360pUrl;
    }

    public String getMedia360pSize() {
        return Media360pSize;
    }

    public void setMedia360pSize(String media360pSize) {
        Media360pSize = media360pSize;
    }

    public String getMedia720pUrl() {
        return Media720pUrl;
    }

    public void setMedia720pUrl(String media720pUrl) {
        Media720pUrl = media720pUrl;
    }

    public String getMedia720pSize() {
        return Media720pSize;
    }

    public void setMedia720pSize(String media720pSize) {
        Media720pSize = media720pSize;
    }

    public String getMedia1080pUrl() {
        return Media1080pUrl;
    }

    public void setMedia1080pUrl(String media1080pUrl) {
        Media1080pUrl = media1080pUrl;
    }

    public String getMedia1080pSize() {
        return Media1080pSize;
    }

    public void setMedia1080pSize(String media1080pSize) {
        Media1080pSize = media1080pSize;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getWatchCount() {
        return WatchCount;
    }

    public void setWatchCount(int watchCount) {
        WatchCount = watchCount;
    }

    public ArrayList<BaseTrailerModel> getRecommendations() {
        return Recommendations;
    }

    public void setRecommendations(ArrayList<BaseTrailerModel> recommendations) {
        Recommendations = recommendations;
    }

    public ArrayList<BaseTrailerModel> getOtherVideos() {
        return OtherVideos;
    }

    public void setOtherVideos(ArrayList<BaseTrailerModel> otherVideos) {
        OtherVideos = otherVideos;
    }
}
