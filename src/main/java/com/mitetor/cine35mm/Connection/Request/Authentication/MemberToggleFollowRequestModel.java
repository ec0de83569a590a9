/*
 * Holds the single reference id sent with a toggle-follow request. The field is public and also
 * has accessors.
 */
package com.mitetor.cine35mm.Connection.Request.Authentication;

/**
 * Member Toggle Follow
 */

public class MemberToggleFollowRequestModel {
    public String RefId;

    public String getRefId() {
        return RefId;
    }

    public void setRefId(String refId) {
        RefId = refId;
    }
}
