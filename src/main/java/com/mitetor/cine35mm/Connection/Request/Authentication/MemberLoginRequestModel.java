/*
 * Carries login credentials for one of several authorization types, together with a device token
 * read from shared preferences when the object is built. It implements Serializable, so an
 * instance can be written out and restored with all its fields.
 */
package com.mitetor.cine35mm.Connection.Request.Authentication;

import com.mitetor.cine35mm.Utils.PreferencesManager;

import java.io.Serializable;

/**
 * Member Login Request Model
 */

public class MemberLoginRequestModel implements Serializable {
    private int AuthorizationType;
    private String Email;
    private String Password;
    private String Hash;
    private String ProfileId;
    private String name;

    /**
     * This field has no getter or setter and is filled only by the constructor from the stored
     * device token.
     */
    private String DeviceToken;

    public MemberLoginRequestModel() {
        // The token is read once, at construction, so a token saved later is not picked up by an
        // instance that already exists.
        this.DeviceToken = PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.DEVICE_TOKEN);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAuthorizationType() {
        return AuthorizationType;
    }

    public void setAuthorizationType(int authorizationType) {
        AuthorizationType = authorizationType;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getHash() {
        return Hash;
    }

    public void setHash(String hash) {
        Hash = hash;
    }

    public String getProfileId() {
        return ProfileId;
    }

    public void setProfileId(String profileId) {
        ProfileId = profileId;
    }
}
