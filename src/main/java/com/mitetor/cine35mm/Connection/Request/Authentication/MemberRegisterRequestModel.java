/*
 * Collects the credential, profile and token fields for a member registration request. The device
 * token is copied from shared preferences in the constructor. Every other field starts as null or
 * 0 until its setter is called.
 */
package com.mitetor.cine35mm.Connection.Request.Authentication;

import com.mitetor.cine35mm.Utils.PreferencesManager;

/**
 * Member Register Request Model
 */

public class MemberRegisterRequestModel {

    private int AuthorizationType;
    private String Title;
    private String Email;
    /**
     * Password and PasswordRepeat are stored independently, and nothing in this class checks that
     * they match.
     */
    private String Password;
    private String PasswordRepeat;
    private String ProfileId;
    private String ProfileLink;
    private String ProfilePictureUrl;
    private String AccessToken;
    private String AuthenticationToken;
    private String Id;

    /**
     * This field has no accessor, so its value comes only from the constructor and cannot be
     * replaced afterwards.
     */
    private String DeviceToken;

    public MemberRegisterRequestModel() {
        // The value is captured when the object is built, so a device token stored after
        // construction does not reach this request.
        this.DeviceToken = PreferencesManager.retrieveFromSharedPreferences(PreferencesManager.DEVICE_TOKEN);
    }

    public int getAuthorizationType() {
        return AuthorizationType;
    }

    public void setAuthorizationType(int authorizationType) {
        AuthorizationType = authorizationType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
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

    public String getPasswordRepeat() {
        return PasswordRepeat;
    }

    public void setPasswordRepeat(String passwordRepeat) {
        PasswordRepeat = passwordRepeat;
    }

    public String getProfileId() {
        return ProfileId;
    }

    public void setProfileId(String profileId) {
        ProfileId = profileId;
    }

    public String getProfileLink() {
        return ProfileLink;
    }

    public void setProfileLink(String profileLink) {
        ProfileLink = profileLink;
    }

    public String getProfilePictureUrl() {
        return ProfilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        ProfilePictureUrl = profilePictureUrl;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getAuthenticationToken() {
        return AuthenticationToken;
    }

    public void setAuthenticationToken(String authenticationToken) {
        AuthenticationToken = authenticationToken;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
