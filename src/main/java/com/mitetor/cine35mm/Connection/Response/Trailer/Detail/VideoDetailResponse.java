/*
 * Pairs the shared response fields with a trailer detail payload held in Data, which is null until
 * setData runs.
 */
package com.mitetor.cine35mm.Connection.Response.Trailer.Detail;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class VideoDetailResponse extends BaseResponseModel {

    private VideoDetailResponseDataModel Data;

    public VideoDetailResponseDataModel getData() {
        return Data;
    }

    public void setData(VideoDetailResponseDataModel data) {
        Data = data;
    }
}
