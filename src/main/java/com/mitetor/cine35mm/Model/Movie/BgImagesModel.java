/*
 * Holds one background image as URLs in five sizes plus status and order numbers. getImage picks
 * one of these URLs from the screen width in AppController's displayMetrics, reading the width
 * afresh on each call. The chosen URL is returned even when it is null, and no other size is tried
 * in its place.
 */
package com.mitetor.cine35mm.Model.Movie;

import android.util.DisplayMetrics;

import com.mitetor.cine35mm.AppController;

import java.io.Serializable;

public class BgImagesModel implements Serializable {

    private String BigImageUrl;
    private String MidImageUrl;
    private String SmallImageUrl;
    private String TinyImageUrl;
    private String ExtraTinyImageUrl;
    private int Status;
    private int OrderNo;


    public String getBigImageUrl() {
        return BigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.BigImageUrl = bigImageUrl;
    }

    public String getMidImageUrl() {
        return MidImageUrl;
    }

    public void setMidImageUrl(String midImageUrl) {
        this.MidImageUrl = midImageUrl;
    }

    public String getSmallImageUrl() {
        return SmallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.SmallImageUrl = smallImageUrl;
    }

    public String getTinyImageUrl() {
        return TinyImageUrl;
    }

    public void setTinyImageUrl(String tinyImageUrl) {
        this.TinyImageUrl = tinyImageUrl;
    }

    public String getExtraTinyImageUrl() {
        return ExtraTinyImageUrl;
    }

    public void setExtraTinyImageUrl(String extraTinyImageUrl) {
        ExtraTinyImageUrl = extraTinyImageUrl;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(int orderNo) {
        OrderNo = orderNo;
    }

    /**
     * Width bands: up to 320 px gives Tiny, 321–480 gives Small, 481–1080 gives Mid and 1081–1440
     * gives Big; wider screens or missing metrics give Mid, and ExtraTinyImageUrl is never chosen.
     * For example, a width of 1440 gives Big but 1600 gives Mid. Each lower-bound test repeats
     * what the earlier returns already ensure.
     */
    public String getImage() {

        DisplayMetrics displayMetrics = AppController.getInstance().displayMetrics;
        if (displayMetrics == null)
            return MidImageUrl;

        if (displayMetrics.widthPixels <= 320)
            return TinyImageUrl;

        if (displayMetrics.widthPixels > 320 && displayMetrics.widthPixels <= 480)
            return SmallImageUrl;

        if (displayMetrics.widthPixels > 480 && displayMetrics.widthPixels <= 720)
            return MidImageUrl;

        if (displayMetrics.widthPixels > 720 && displayMetrics.widthPixels <= 1080)
            return MidImageUrl;

        if (displayMetrics.widthPixels > 1080 && displayMetrics.widthPixels <= 1440)
            return BigImageUrl;

        return MidImageUrl;
    }
}
