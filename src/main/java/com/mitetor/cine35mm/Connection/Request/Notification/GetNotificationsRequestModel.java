/*
 * Empty request type with no fields, so a notification-list request built from it carries no
 * parameters.
 */
package com.mitetor.cine35mm.Connection.Request.Notification;

public class GetNotificationsRequestModel {
}
