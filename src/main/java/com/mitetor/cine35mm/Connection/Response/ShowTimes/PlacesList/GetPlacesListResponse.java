/*
 * Wraps a GetPlacesListResponseDataModel under Data on top of BaseResponseModel; Data stays null
 * until setData stores one.
 */
package com.mitetor.cine35mm.Connection.Response.ShowTimes.PlacesList;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class GetPlacesListResponse extends BaseResponseModel {

    private GetPlacesListResponseDataModel Data;

    public GetPlacesListResponseDataModel getData() {
        return Data;
    }

    public void setData(GetPlacesListResponseDataModel data) {
        Data = data;
    }

}
