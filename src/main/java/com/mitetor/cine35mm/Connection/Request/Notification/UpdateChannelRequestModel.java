/*
 * Carries the ChannelModel list for a channel update; the getter and setter pass the list
 * reference itself, so later edits to that list show through.
 */
package com.mitetor.cine35mm.Connection.Request.Notification;

import com.mitetor.cine35mm.Model.Notification.ChannelModel;

import java.util.ArrayList;

public class UpdateChannelRequestModel {
    private ArrayList<ChannelModel> Channels;

    public ArrayList<ChannelModel> getChannels() {
        return Channels;
    }

    public void setChannels(ArrayList<ChannelModel> channels) {
        Channels = channels;
    }
}
