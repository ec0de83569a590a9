/*
 * Wraps an award list reply: the inherited base response members plus a Data object with years,
 * awards and rated movies.
 */
package com.mitetor.cine35mm.Connection.Response.Award;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class AwardListResponse extends BaseResponseModel {

  private AwardListResponseDataModel Data;

  public AwardListResponseDataModel getData() {
    return Data;
  }

  public void setData(AwardListResponseDataModel data) {
    Data = data;
  }
}
