/*
 * Carries the latest and the new device token for a device token registration request, plus a push
 * flag. All three are plain getter and setter fields, and EnablePush is false until it is set.
 */
package com.mitetor.cine35mm.Connection.Request.Authentication;

/**
 * Register Device Token
 * Request Model
 */

public class RegisterDeviceTokenRequestModel {
    private String LatestDeviceToken;
    private String NewDeviceToken;
    private boolean EnablePush;

    public String getLatestDeviceToken() {
        return LatestDeviceToken;
    }

    public void setLatestDeviceToken(String latestDeviceToken) {
        LatestDeviceToken = latestDeviceToken;
    }

    public String getNewDeviceToken() {
        return NewDeviceToken;
    }

    public void setNewDeviceToken(String newDeviceToken) {
        NewDeviceToken = newDeviceToken;
    }

    public boolean isEnablePush() {
        return EnablePush;
    }

    public void setEnablePush(boolean enablePush) {
        EnablePush = enablePush;
    }
}
