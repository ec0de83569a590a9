/*
 * Carries a plain int as its Data payload on top of BaseResponseModel; it reads 0 until setData
 * runs.
 */
package com.mitetor.cine35mm.Connection.Response.Notification;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class GetUnreadNotificationCountResponseModel extends BaseResponseModel {

    private int Data;

    public int getData() {
        return Data;
    }

    public void setData(int data) {
        Data = data;
    }
}
