/*
 * Carries the member model returned by login; Member stays null until setMember is called.
 */
package com.mitetor.cine35mm.Connection.Response.Authentication;

import com.mitetor.cine35mm.Model.Member.MemberModel;

public class MemberLoginResponseDataModel {
  private MemberModel Member;

  public MemberModel getMember() {
    return Member;
  }

  public void setMember(MemberModel member) {
    Member = member;
  }
}
