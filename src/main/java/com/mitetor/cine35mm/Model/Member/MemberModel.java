/*
 * Extends BaseMemberModel with a member's account data: email, password, access, refresh and
 * authentication tokens, profile id and link, two more profile picture URLs in mid and small
 * sizes, and a decoded profile Bitmap. Every member is a plain getter or setter with no checks.
 * The fields declared after the methods work like any other instance field, because Java field
 * order does not affect access.
 */
package com.mitetor.cine35mm.Model.Member;

import android.graphics.Bitmap;

public class MemberModel extends BaseMemberModel {

    private String ProfileId;
    private String AccessToken;
    private String RefreshToken;
    private String Email;
    private String Password;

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
    public String getProfileId() {
        return ProfileId;
    }
    public void setProfileId(String profileId) { ProfileId = profileId;  }
    public String getRefreshToken() {
        return RefreshToken;
    }
    public void setRefreshToken(String refreshToken) { RefreshToken = refreshToken; }
    public String getProfileLink() {
        return ProfileLink;
    }
    public void setProfileLink(String profileLink) { ProfileLink = profileLink; }
    public String getAccessToken() {
        return AccessToken;
    }
    public void setAccessToken(String accessToken) { AccessToken = accessToken; }
    public String getAuthenticationToken() {
        return AuthenticationToken;
    }
    public void setAuthenticationToken(String authenticationToken) { AuthenticationToken = authenticationToken; }
    public String getMidProfilePictureUrl() {
        return MidProfilePictureUrl;
    }
    public void setMidProfilePictureUrl(String midProfilePictureUrl) { this.MidProfilePictureUrl = midProfilePictureUrl;
    }
    public String getSmallProfilePictureUrl() {
        return SmallProfilePictureUrl;
    }
    public void setSmallProfilePictureUrl(String smallProfilePictureUrl) { this.SmallProfilePictureUrl = smallProfilePictureUrl;  }
    public Bitmap getProfilePictureBitmap() {
        return profilePictureBitmap;
    }

    public void setProfilePictureBitmap(Bitmap profilePictureBitmap) {
        this.profilePictureBitmap = profilePictureBitmap;
    }

    /**
     * Marked transient, so Java serialization skips it. A deserialized MemberModel therefore has
     * this Bitmap null even if it was set before, while the picture URL strings and all other
     * fields are kept.
     */
    private transient Bitmap profilePictureBitmap;

    private String ProfileLink;

    private String MidProfilePictureUrl;

    private String SmallProfilePictureUrl;
    private String AuthenticationToken;


}
