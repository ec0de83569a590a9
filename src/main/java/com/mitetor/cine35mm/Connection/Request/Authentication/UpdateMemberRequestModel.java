/*
 * Wraps a whole member model as the body of an update-member request. The setter stores the
 * reference it is given.
 */
package com.mitetor.cine35mm.Connection.Request.Authentication;

import com.mitetor.cine35mm.Model.Member.MemberModel;

/**
 * Update Member
 */

public class UpdateMemberRequestModel {

    private MemberModel Member;

    public MemberModel getMember() {
        return Member;
    }

    public void setMember(MemberModel member) {
        Member = member;
    }
}
