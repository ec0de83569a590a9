/*
 * Wraps a token reply: the inherited base response members plus one Data object of the generic id
 * model, read and written through plain accessors.
 */
package com.mitetor.cine35mm.Connection.Response.Authentication;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;
import com.mitetor.cine35mm.Connection.Response.GenericIdResponseModel;

public class GetTokenResponse extends BaseResponseModel {
  private GenericIdResponseModel Data;

  public GenericIdResponseModel getData() {
    return Data;
  }

  public void setData(GenericIdResponseModel data) {
    Data = data;
  }
}
