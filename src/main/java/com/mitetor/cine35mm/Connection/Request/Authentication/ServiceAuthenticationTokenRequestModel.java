/*
 * Describes the calling device and app for a service authentication token request. The constructor
 * fills every field from the running app: the logged-in member, the OS API level, the app version,
 * the current language and country, and the Android ID. The setters can override these values
 * afterwards.
 */
package com.mitetor.cine35mm.Connection.Request.Authentication;

import android.os.Build;
import android.provider.Settings;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Utils.Enums;
import com.mitetor.cine35mm.Utils.Utils;

/**
 * Request Model for getting the service authentication token
 */

public class ServiceAuthenticationTokenRequestModel {

    /**
     * Starts at the Android phone device type value unless setDeviceTypeId changes it.
     * DeviceUniqueId, by contrast, has no accessor at all.
     */
    private int DeviceTypeId = Enums.DeviceTypes.AndroidPhone.getValue();
    private String DeviceUniqueId;
    private String MemberId;
    private String ClientDetail;
    private String ClientVersion;
    private int LanguageId;
    private int CountryId;

    public ServiceAuthenticationTokenRequestModel () {
        // Falls back to an empty string when no member is logged in. This keeps MemberId non-null
        // on this path, although getLoggedInMember is called twice.
        MemberId = AppController.getInstance().getLoggedInMember() != null ? AppController.getInstance().getLoggedInMember().getId() : "";
        // The result is text such as "Android OS 30", built from the platform API level.
        ClientDetail = "Android OS " + Build.VERSION.SDK_INT;
        ClientVersion = Utils.getAppVersion();
        LanguageId = AppController.getInstance().getCurrentLanguage().getValue();
        CountryId = AppController.getInstance().getCurrentCountry().getValue();
        // Only this lookup is guarded. If reading ANDROID_ID throws, the stack trace is printed
        // and DeviceUniqueId stays null, while the fields set above keep their values.
        try {
            DeviceUniqueId = Settings.Secure.getString(AppController.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getDeviceTypeId() {
        return DeviceTypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        DeviceTypeId = deviceTypeId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getClientDetail() {
        return ClientDetail;
    }

    public void setClientDetail(String clientDetail) {
        ClientDetail = clientDetail;
    }

    public String getClientVersion() {
        return ClientVersion;
    }

    public void setClientVersion(String clientVersion) {
        ClientVersion = clientVersion;
    }

    public int getLanguageId() {
        return LanguageId;
    }

    public void setLanguageId(int languageId) {
        LanguageId = languageId;
    }

    public int getCountryId() {
        return CountryId;
    }

    public void setCountryId(int countryId) {
        CountryId = countryId;
    }
}
