/*
 * Holds a trailer list reply: the trailers as BaseTrailerModel entries and a web link string, both
 * null until their setters run.
 */
package com.mitetor.cine35mm.Connection.Response.Trailer.List;

import com.mitetor.cine35mm.Model.Trailers.BaseTrailerModel;

import java.util.ArrayList;

public class VideoListResponseDataModel {

    private ArrayList<BaseTrailerModel> Videos;

    private String WebUrl;

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    /**
     * Hands back the live list, so edits made by the caller show up here.
     */
    public ArrayList<BaseTrailerModel> getVideos() {
        return Videos;
    }

    public void setVideos(ArrayList<BaseTrailerModel> videos) {
        this.Videos = videos;
    }
}
