/*
 * Wraps a cast detail reply: the inherited base response members plus a Data object holding one
 * cast model.
 */
package com.mitetor.cine35mm.Connection.Response.Cast;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class GetCastDetailResponse extends BaseResponseModel {

  private GetCastDetailResponseDataModel Data;

  public GetCastDetailResponseDataModel getData() {
    return Data;
  }

  public void setData(GetCastDetailResponseDataModel data) {
    Data = data;
  }
}
