/*
 * Wraps a GetPlacesNearbyResponseDataModel under Data on top of BaseResponseModel; getData returns
 * null until setData has stored a payload.
 */
package com.mitetor.cine35mm.Connection.Response.ShowTimes.PlacesNearby;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class GetPlacesNearbyResponse extends BaseResponseModel {

    private GetPlacesNearbyResponseDataModel Data;

    public GetPlacesNearbyResponseDataModel getData() {
        return Data;
    }

    public void setData(GetPlacesNearbyResponseDataModel data) {
        Data = data;
    }

}
