/*
 * Holds the NotificationModel list of a notifications response; the list is stored and returned by
 * reference, and stays null until setNotifications runs.
 */
package com.mitetor.cine35mm.Connection.Response.Notification;

import com.mitetor.cine35mm.Model.Notification.NotificationModel;

import java.util.ArrayList;

public class GetNotificationsResponseDataModel {

    private ArrayList<NotificationModel> Notifications;

    public ArrayList<NotificationModel> getNotifications() {
        return Notifications;
    }

    public void setNotifications(ArrayList<NotificationModel> notifications) {
        Notifications = notifications;
    }
}
