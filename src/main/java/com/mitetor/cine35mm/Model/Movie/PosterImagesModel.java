/*
 * Holds one poster image as URLs in five sizes plus status and order numbers. Two selectors pick a
 * URL from the screen width in AppController's displayMetrics. getImage and getImageForGallery
 * test the same band edges, 320, 480, 720, 1080 and 1440 px, but map them to different sizes.
 * Neither selector falls back to another size when the chosen URL is null.
 */
package com.mitetor.cine35mm.Model.Movie;

import android.util.DisplayMetrics;

import com.mitetor.cine35mm.AppController;

import java.io.Serializable;

public class PosterImagesModel implements Serializable {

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
        BigImageUrl = bigImageUrl;
    }

    public String getMidImageUrl() {
        return MidImageUrl;
    }

    public void setMidImageUrl(String midImageUrl) {
        MidImageUrl = midImageUrl;
    }

    public String getSmallImageUrl() {
        return SmallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        SmallImageUrl = smallImageUrl;
    }

    public String getTinyImageUrl() {
        return TinyImageUrl;
    }

    public void setTinyImageUrl(String tinyImageUrl) {
        TinyImageUrl = tinyImageUrl;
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
     * Picks smaller posters than BgImagesModel does for the same width. Up to 480 px gives Tiny,
     * 481–1080 gives Small, and wider screens or missing metrics give Mid; Big and ExtraTiny are
     * never chosen. For example, 720 px gives Small.
     */
    public String getImage() {

        DisplayMetrics displayMetrics = AppController.getInstance().displayMetrics;
        if (displayMetrics == null)
            return MidImageUrl;

        if (displayMetrics.widthPixels <= 320)
            return TinyImageUrl;

        if (displayMetrics.widthPixels > 320 && displayMetrics.widthPixels <= 480)
            return TinyImageUrl;

        if (displayMetrics.widthPixels > 480 && displayMetrics.widthPixels <= 720)
            return SmallImageUrl;

        if (displayMetrics.widthPixels > 720 && displayMetrics.widthPixels <= 1080)
            return SmallImageUrl;

        if (displayMetrics.widthPixels > 1080 && displayMetrics.widthPixels <= 1440)
            return MidImageUrl;

        return MidImageUrl;
    }


    /**
     * Picks one size larger than getImage between 481 and 1440 px. Up to 480 gives Tiny, 481–1080
     * gives Mid, 1081–1440 gives Big, and above 1440 or missing metrics give Mid. For example, 720
     * px gives Mid here but Small from getImage.
     */
    public String getImageForGallery() {

        DisplayMetrics displayMetrics = AppController.getInstance().displayMetrics;
        if (displayMetrics == null)
            return MidImageUrl;

        if (displayMetrics.widthPixels <= 320)
            return TinyImageUrl;

        if (displayMetrics.widthPixels > 320 && displayMetrics.widthPixels <= 480)
            return TinyImageUrl;

        if (displayMetrics.widthPixels > 480 && displayMetrics.widthPixels <= 720)
            return MidImageUrl;

        if (displayMetrics.widthPixels > 720 && displayMetrics.widthPixels <= 1080)
            return MidImageUrl;

        if (displayMetrics.widthPixels > 1080 && displayMetrics.widthPixels <= 1440)
            return BigImageUrl;

        return MidImageUrl;
    }
}
