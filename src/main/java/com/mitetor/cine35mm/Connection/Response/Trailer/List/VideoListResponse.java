/*
 * Pairs the shared response fields with a trailer list payload in Data, which is null until set.
 */
package com.mitetor.cine35mm.Connection.Response.Trailer.List;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class VideoListResponse extends BaseResponseModel {

    private VideoListResponseDataModel Data;

    public VideoListResponseDataModel getData() {
        return Data;
    }

    public void setData(VideoListResponseDataModel data) {
        Data = data;
    }
}
