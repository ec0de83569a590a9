/*
 * Reports the outcome of a follow toggle as a boolean and a subtitle, and also inherits the base
 * response members.
 */
package com.mitetor.cine35mm.Connection.Response.Authentication;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class MemberToggleFollowResponseDataModel extends BaseResponseModel {
  private int FollowStatus;
  private String SubTitle;

  /**
   * True only when FollowStatus is exactly 1, so 0 (also its value when never set), 2 or -1 all
   * give false.
   */
  public boolean isFollowStatus() {
    return FollowStatus == 1;
  }

  public String getSubTitle() {
    return SubTitle;
  }
}
