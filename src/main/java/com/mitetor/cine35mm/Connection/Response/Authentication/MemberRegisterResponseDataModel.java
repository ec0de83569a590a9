/*
 * Carries the member model returned by registration; it has the same shape as the login data model
 * but is a separate type.
 */
package com.mitetor.cine35mm.Connection.Response.Authentication;

import com.mitetor.cine35mm.Model.Member.MemberModel;

public class MemberRegisterResponseDataModel {
  private MemberModel Member;

  public MemberModel getMember() {
    return Member;
  }

  public void setMember(MemberModel member) {
    Member = member;
  }
}
