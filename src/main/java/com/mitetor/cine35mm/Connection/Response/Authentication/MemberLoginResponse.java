/*
 * Wraps a member login reply: the inherited base response members plus a Data object whose only
 * content is the logged-in member.
 */
package com.mitetor.cine35mm.Connection.Response.Authentication;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class MemberLoginResponse extends BaseResponseModel {
  private MemberLoginResponseDataModel Data;

  public MemberLoginResponseDataModel getData() {
    return Data;
  }

  public void setData(MemberLoginResponseDataModel data) {
    Data = data;
  }
}
