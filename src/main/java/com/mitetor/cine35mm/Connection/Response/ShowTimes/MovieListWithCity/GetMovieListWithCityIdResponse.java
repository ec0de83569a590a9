/*
 * Wraps a GetMovieListWithCityIdResponseDataModel under Data on top of BaseResponseModel; getData
 * yields null until setData has been called.
 */
package com.mitetor.cine35mm.Connection.Response.ShowTimes.MovieListWithCity;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class GetMovieListWithCityIdResponse extends BaseResponseModel {

    private GetMovieListWithCityIdResponseDataModel Data;

    public GetMovieListWithCityIdResponseDataModel getData() {
        return Data;
    }

    public void setData(GetMovieListWithCityIdResponseDataModel data) {
        Data = data;
    }

}
