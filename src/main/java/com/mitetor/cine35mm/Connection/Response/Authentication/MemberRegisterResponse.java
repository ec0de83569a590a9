/*
 * Wraps a member registration reply: the inherited base response members plus a Data object
 * holding the registered member.
 */
package com.mitetor.cine35mm.Connection.Response.Authentication;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class MemberRegisterResponse extends BaseResponseModel {
  private MemberRegisterResponseDataModel Data;

  public MemberRegisterResponseDataModel getData() {
    return Data;
  }

  public void setData(MemberRegisterResponseDataModel data) {
    Data = data;
  }
}
