/*
 * Declares Retrofit endpoints for notifications and notification channels. Each POSTs a body to a
 * path from Constants and returns a Call that sends nothing until it is executed or enqueued.
 */
package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.EmptyRequestModel;
import com.mitetor.cine35mm.Connection.Request.Notification.GetNotificationsRequestModel;
import com.mitetor.cine35mm.Connection.Request.Notification.ReadNotificationsRequestModel;
import com.mitetor.cine35mm.Connection.Request.Notification.UpdateChannelRequestModel;
import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;
import com.mitetor.cine35mm.Connection.Response.Notification.GetChannelsResponseModel;
import com.mitetor.cine35mm.Connection.Response.Notification.GetNotificationsResponseModel;
import com.mitetor.cine35mm.Connection.Response.Notification.GetUnreadNotificationCountResponseModel;
import com.mitetor.cine35mm.Utils.Constants;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NotificationService {

    @POST(Constants.GetNotifications)
    Call<GetNotificationsResponseModel> GetNotifications(@Body GetNotificationsRequestModel requestBody);

    /**
     * The unread count, read-all and channel list calls take no parameters, yet they still send an
     * EmptyRequestModel as the body, so each of these requests carries a serialized body.
     */
    @POST(Constants.GetUnreadNotificationCount)
    Call<GetUnreadNotificationCountResponseModel> GetUnreadNotificationCount(@Body EmptyRequestModel requestBody);

    /**
     * Marking one notification read and updating a channel reply only with BaseResponseModel
     * fields, so success is judged from those shared fields alone.
     */
    @POST(Constants.ReadNotification)
    Call<BaseResponseModel> ReadNotification(@Body ReadNotificationsRequestModel requestBody);

    @POST(Constants.ReadAllNotification)
    Call<BaseResponseModel> ReadAllNotifications(@Body EmptyRequestModel requestBody);

    @POST(Constants.GetChannels)
    Call<GetChannelsResponseModel> GetChannels(@Body EmptyRequestModel requestBody);

    @POST(Constants.UpdateChannel)
    Call<BaseResponseModel> UpdateChannel(@Body UpdateChannelRequestModel requestBody);

}
