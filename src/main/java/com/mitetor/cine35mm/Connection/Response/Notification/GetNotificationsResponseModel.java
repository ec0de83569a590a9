/*
 * Pairs BaseResponseModel with a GetNotificationsResponseDataModel payload under Data, which stays
 * null until setData stores one.
 */
package com.mitetor.cine35mm.Connection.Response.Notification;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class GetNotificationsResponseModel extends BaseResponseModel {

    private GetNotificationsResponseDataModel Data;

    public GetNotificationsResponseDataModel getData() {
        return Data;
    }

    public void setData(GetNotificationsResponseDataModel data) {
        Data = data;
    }
}
