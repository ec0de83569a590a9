/*
 * Wraps the show-times summary payload: the shared fields from BaseResponseModel plus one Data
 * object, which stays null until setData runs.
 */
package com.mitetor.cine35mm.Connection.Response.ShowTimes.ShowTimesSummary;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class GetShowTimesSummaryResponse extends BaseResponseModel {

    private GetShowTimesSummaryResponseDataModel Data;

    public GetShowTimesSummaryResponseDataModel getData() {
        return Data;
    }

    public void setData(GetShowTimesSummaryResponseDataModel data) {
        Data = data;
    }
}
