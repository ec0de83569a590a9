/*
 * Wraps a GetShowTimesDetailedResponseDataModel under Data on top of BaseResponseModel; getData
 * returns null until setData stores a payload.
 */
package com.mitetor.cine35mm.Connection.Response.ShowTimes.ShowTimesDetailed;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class GetShowTimesDetailedResponse extends BaseResponseModel {

    private GetShowTimesDetailedResponseDataModel Data;

    public GetShowTimesDetailedResponseDataModel getData() {
        return Data;
    }

    public void setData(GetShowTimesDetailedResponseDataModel data) {
        Data = data;
    }

}
