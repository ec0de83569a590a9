/*
 * Holds the full detail of one cast entry: identity, role, several image URLs, web links, birth
 * and death details, a numeric cast type, and lists of credits and images built from
 * CastCreditModel and CastImageModel.
 */
package com.mitetor.cine35mm.Model.Cast;

import java.util.ArrayList;

/**
 * Unlike BaseCastModel, this class does not implement Serializable.
 */
public class CastModel {

    private String Id;

    private String Title;

    private String Role;

    /**
     * ImageUrlSmall and SmallImageUrl are two separate fields with their own getters and setters,
     * so setting one leaves the other unchanged.
     */
    private String ImageUrlSmall;

    private String MidImageUrl;

    /**
     * WebUrl has a getter but no setter in this class.
     */
    private String WebUrl;

    private String PlaceOfBirth;

    private String WebSite;

    private String ImdbId;

    /**
     * BirthDate and DeathDay are plain strings, and this class applies no date parsing or format
     * to them.
     */
    private String BirthDate;

    private String DeathDay;

    /**
     * Both lists start as null rather than empty, and their getters return the stored list itself,
     * so a caller's edits change this model.
     */
    private ArrayList<CastCreditModel> CastCredits;

    private ArrayList<CastImageModel> CastImages;

    private String SmallImageUrl;

    /**
     * CastType defaults to 0 when it is never set.
     */
    private int CastType;


    public String getWebUrl() {
        return WebUrl;
    }

    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    public String getImageUrlSmall() {
        return ImageUrlSmall;
    }

    public void setImageUrlSmall(String value) {
        this.ImageUrlSmall = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String value) {
        this.Role = value;
    }

    public String getSmallImageUrl() {
        return SmallImageUrl;
    }

    public void setSmallImageUrl(String value) {
        this.SmallImageUrl = value;
    }

    public String getMidImageUrl() {
        return MidImageUrl;
    }

    public void setMidImageUrl(String value) {
        this.MidImageUrl = value;
    }

    public String getPlaceOfBirth() {
        return PlaceOfBirth;
    }

    public void setPlaceOfBirth(String value) {
        this.PlaceOfBirth = value;
    }

    public String getWebSite() {
        return WebSite;
    }

    public void setWebSite(String value) {
        this.WebSite = value;
    }

    public String getImdbId() {
        return ImdbId;
    }

    public void setImdbId(String value) {
        this.ImdbId = value;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String value) {
        this.BirthDate = value;
    }

    public String getDeathDay() {
        return DeathDay;
    }

    public void setDeathDay(String value) {
        this.DeathDay = value;
    }

    public ArrayList<CastCreditModel> getCastCredits() {
        return CastCredits;
    }

    public void setCastCredits(ArrayList<CastCreditModel> value) {
        this.CastCredits = value;
    }

    public ArrayList<CastImageModel> getCastImages() {
        return CastImages;
    }

    public void setCastImages(ArrayList<CastImageModel> value) {
        this.CastImages = value;
    }

    public int getCastType() {
        return CastType;
    }

    public void setCastType(int value) {
        this.CastType = value;
    }

}
