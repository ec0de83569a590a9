/*
 * Holds the tiny and small URLs of one cast image as two independent string properties.
 */
package com.mitetor.cine35mm.Model.Cast;

public class CastImageModel {

    private String TinyImageUrl;

    private String SmallImageUrl;


    public String getTinyImageUrl() {
        return TinyImageUrl;
    }

    public void setTinyImageUrl(String value) {
        this.TinyImageUrl = value;
    }

    public String getSmallImageUrl() {
        return SmallImageUrl;
    }

    public void setSmallImageUrl(String value) {
        this.SmallImageUrl = value;
    }

}
