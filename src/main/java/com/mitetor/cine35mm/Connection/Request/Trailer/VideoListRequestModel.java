/*
 * Holds a single count, Top, that stays 0 until a caller sets it.
 */
package com.mitetor.cine35mm.Connection.Request.Trailer;

public class VideoListRequestModel {
    private int Top = 0;

    public int getTop() {
        return Top;
    }

    public void setTop(int top) {
        Top = top;
    }
}
