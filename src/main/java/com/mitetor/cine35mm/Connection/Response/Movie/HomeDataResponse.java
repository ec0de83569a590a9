/*
 * Wraps the home data reply: the inherited base response members plus the home data bundle as
 * Data.
 */
package com.mitetor.cine35mm.Connection.Response.Movie;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class HomeDataResponse extends BaseResponseModel {
  private HomeDataModel Data;

  public HomeDataModel getData() {
    return Data;
  }

  public void setData(HomeDataModel data) {
    Data = data;
  }
}
