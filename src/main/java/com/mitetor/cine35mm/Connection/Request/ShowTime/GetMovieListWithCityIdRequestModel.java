/*
 * Holds a city id and a country id for a movie-list request, with the country id filled in from
 * the app's current country.
 */
package com.mitetor.cine35mm.Connection.Request.ShowTime;

import com.mitetor.cine35mm.AppController;

public class GetMovieListWithCityIdRequestModel {
    private String CityId;

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCountryId() {
        return CountryId;
    }

    public void setCountryId(String countryId) {
        CountryId = countryId;
    }

    /**
     * Evaluated once when the object is constructed, so it captures the current country at that
     * moment; later changes need setCountryId.
     */
    private String CountryId = String.valueOf(AppController.getInstance().getCurrentCountry().getValue());
}
