/*
 * Wraps a GetChannelsResponseDataModel as the Data payload on top of BaseResponseModel; Data stays
 * null until setData is called.
 */
package com.mitetor.cine35mm.Connection.Response.Notification;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class GetChannelsResponseModel extends BaseResponseModel {

    private GetChannelsResponseDataModel Data;

    public GetChannelsResponseDataModel getData() {
        return Data;
    }

    public void setData(GetChannelsResponseDataModel data) {
        Data = data;
    }
}
