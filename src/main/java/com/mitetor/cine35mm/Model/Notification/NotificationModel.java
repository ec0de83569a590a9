/*
 * Mutable data holder for one notification. It holds a string id, integer status and type codes,
 * relative-time text, a BaseMemberModel, a web address, a target given both as a string id and as
 * an int reference id, a page-type code, a description and a list of strings. Accessors only store
 * or return fields; nothing is validated or derived.
 */
package com.mitetor.cine35mm.Model.Notification;

import com.mitetor.cine35mm.Model.Member.BaseMemberModel;

import java.util.ArrayList;

public class NotificationModel
{
    private String Id;

    /**
     * These are bare int codes with no range check, so any unset code reads as 0.
     */
    private int Status;
    private String Ago;
    private BaseMemberModel Member;
    private int Type;
    private String WebUrl;
    /**
     * TargetEntityId and TargetEntityRefId are set separately, and nothing keeps the string id and
     * the int id in step.
     */
    private String TargetEntityId;
    private int TargetEntityRefId;
    private int ContinuePageType;
    private String Description;
    /**
     * getBoldList returns the stored list and setBoldList keeps the caller's list, so edits
     * through either reference show up here. The list is null until it is set.
     */
    private ArrayList<String> BoldList;


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getAgo() {
        return Ago;
    }

    public void setAgo(String ago) {
        Ago = ago;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    public String getTargetEntityId() {
        return TargetEntityId;
    }

    public void setTargetEntityId(String targetEntityId) {
        TargetEntityId = targetEntityId;
    }

    public int getContinuePageType() {
        return ContinuePageType;
    }

    public void setContinuePageType(int continuePageType) {
        ContinuePageType = continuePageType;
    }

    public BaseMemberModel getMember() {
        return Member;
    }

    public void setMember(BaseMemberModel member) {
        Member = member;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public ArrayList<String> getBoldList() {
        return BoldList;
    }

    public void setBoldList(ArrayList<String> boldList) {
        BoldList = boldList;
    }

    public int getTargetEntityRefId() {
        return TargetEntityRefId;
    }

    public void setTargetEntityRefId(int targetEntityRefId) {
        TargetEntityRefId = targetEntityRefId;
    }
}
