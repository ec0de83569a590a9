/*
 * Wraps a movie detail reply: the inherited base response members plus a Data object holding the
 * detailed movie.
 */
package com.mitetor.cine35mm.Connection.Response.Movie;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class MovieDetailResponse extends BaseResponseModel {
  private MovieDetailResponseDataModel Data;

  public MovieDetailResponseDataModel getData() {
    return Data;
  }

  public void setData(MovieDetailResponseDataModel data) {
    Data = data;
  }
}
