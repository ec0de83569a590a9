/*
 * Wraps a follow-toggle reply: the inherited base response members plus a Data object that reports
 * the resulting follow state and a subtitle.
 */
package com.mitetor.cine35mm.Connection.Response.Authentication;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class MemberToggleFollowResponse extends BaseResponseModel {
  private MemberToggleFollowResponseDataModel Data;

  public MemberToggleFollowResponseDataModel getData() {
    return Data;
  }

  public void setData(MemberToggleFollowResponseDataModel data) {
    Data = data;
  }
}
