/*
 * Holds one notification id, given at construction and replaceable later through setID.
 */
package com.mitetor.cine35mm.Connection.Request.Notification;

public class ReadNotificationsRequestModel {
    public ReadNotificationsRequestModel(String id) {
        Id = id;
    }

    private String Id;

    public String getID() {
        return Id;
    }

    public void setID(String id) {
        Id = id;
    }
}
