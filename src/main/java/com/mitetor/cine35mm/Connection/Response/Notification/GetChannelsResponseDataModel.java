/*
 * Holds the list of ChannelModel entries carried inside a channels response; the getter returns
 * the stored list itself rather than a copy.
 */
package com.mitetor.cine35mm.Connection.Response.Notification;

import com.mitetor.cine35mm.Model.Notification.ChannelModel;

import java.util.ArrayList;

public class GetChannelsResponseDataModel {

    private ArrayList<ChannelModel> Channels;

    public ArrayList<ChannelModel> getChannels() {
        return Channels;
    }

    public void setChannels(ArrayList<ChannelModel> channels) {
        Channels = channels;
    }
}
