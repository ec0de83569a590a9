/*
 * Holds one city id, as a string, for a places-list request.
 */
package com.mitetor.cine35mm.Connection.Request.ShowTime;

public class GetPlacesListRequestModel {
    private String CityId;

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }
}
