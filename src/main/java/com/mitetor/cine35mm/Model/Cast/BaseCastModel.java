/*
 * Carries the short form of a cast entry: an id, a title, image URLs in two sizes, a numeric type
 * and a role.
 */
package com.mitetor.cine35mm.Model.Cast;

import java.io.Serializable;

/**
 * It is Serializable without a declared serialVersionUID, so adding or removing fields changes the
 * computed id and stops older serialized copies from being read.
 */
public class BaseCastModel implements Serializable {

    private String Id;

    private String Title;

    private String ImageUrlSmall;

    private String ImageUrlTiny;

    /**
     * Type is a raw int that defaults to 0 when it is never set.
     */
    private int Type;

    private String Role;


    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public String getImageUrlSmall() {
        return ImageUrlSmall;
    }

    public void setImageUrlSmall(String value) {
        this.ImageUrlSmall = value;
    }

    public String getImageUrlTiny() {
        return ImageUrlTiny;
    }

    public void setImageUrlTiny(String value) {
        this.ImageUrlTiny = value;
    }

    public int getType() {
        return Type;
    }

    public void setType(int value) {
        this.Type = value;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String value) {
        this.Role = value;
    }

}
