/*
 * Holds a city as two string fields, an identifier and a title, with plain getters and setters,
 * and supports Java serialization.
 */
package com.mitetor.cine35mm.Model.City;

import java.io.Serializable;

public class CityModel implements Serializable {

    private String Id;
    private String Title;

    public String getId() {
        return Id;
    }
    public void setId(String id) {
        this.Id = id;
    }
    public String getTitle() {
        return Title;
    }
    public void setTitle(String title) {
        this.Title = title;
    }
}
