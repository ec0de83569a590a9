/*
 * Holds a profile reference id as a string, in a public field that the accessors also expose.
 */
package com.mitetor.cine35mm.Connection.Request.Profile;

public class ProfileDetailRequestModel {
    public String RefId;


    public String getRefId() {
        return RefId;
    }

    public void setRefId(String refId) {
        RefId = refId;
    }
}
