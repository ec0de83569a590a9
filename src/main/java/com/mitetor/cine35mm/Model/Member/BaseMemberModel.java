/*
 * Holds the public view of a member: an identifier and a second reference id, a display title and
 * subtitle, profile picture and web URLs, and whether the member is followed or is the current
 * member. All members are plain getters and setters with no checks, and MemberModel extends it
 * with account data.
 */
package com.mitetor.cine35mm.Model.Member;

import java.io.Serializable;

public class BaseMemberModel implements Serializable {

    private String Id;
    private String Title;
    private String ProfilePictureUrl;
    private String RefId;
    /**
     * This flag and IsCurrentMember are reached through isFollowed/setFollowed and
     * isCurrentMember/setCurrentMember, whose names drop the field's leading Is; both start false
     * until set.
     */
    private boolean IsFollowed;
    private boolean IsCurrentMember;
    private String SubTitle;
    private String WebUrl;

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getProfilePictureUrl() {
        return ProfilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.ProfilePictureUrl = profilePictureUrl;
    }

    public String getRefId() {
        return RefId;
    }
    public void setRefId(String refId) {
        this.RefId = refId;
    }
    public boolean isFollowed() {
        return IsFollowed;
    }

    public void setFollowed(boolean followed) {
        IsFollowed = followed;
    }

    public boolean isCurrentMember() {
        return IsCurrentMember;
    }

    public void setCurrentMember(boolean currentMember) {
        IsCurrentMember = currentMember;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        this.SubTitle = subTitle;
    }


}
