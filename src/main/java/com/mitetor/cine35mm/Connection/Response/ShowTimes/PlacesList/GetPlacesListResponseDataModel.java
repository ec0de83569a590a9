/*
 * Holds a list of PlaceModel entries; getPlaces returns the same list reference passed to
 * setPlaces, and null before any set.
 */
package com.mitetor.cine35mm.Connection.Response.ShowTimes.PlacesList;

import com.mitetor.cine35mm.Model.ShowTimes.PlaceModel;

import java.util.ArrayList;

public class GetPlacesListResponseDataModel {

    private ArrayList<PlaceModel> Places;


    public ArrayList<PlaceModel> getPlaces() {
        return Places;
    }

    public void setPlaces(ArrayList<PlaceModel> places) {
        Places = places;
    }

}
