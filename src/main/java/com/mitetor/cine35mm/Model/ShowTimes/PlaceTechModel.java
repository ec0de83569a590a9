/*
 * Serializable pair of an int id and a title. PlaceModel keeps lists of these, and this marker
 * lets those lists serialize along with it.
 */
package com.mitetor.cine35mm.Model.ShowTimes;

import java.io.Serializable;

public class PlaceTechModel implements Serializable
{
    private int Id;
    private String Title;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
