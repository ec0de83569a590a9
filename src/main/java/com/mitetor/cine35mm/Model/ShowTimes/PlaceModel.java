/*
 * Mutable data holder for one venue. It holds ids, a title, contact details, social-media handles,
 * an image URL, a distance both as text and as meters, coordinates, and three lists of
 * PlaceTechModel entries. It implements Serializable, so a whole PlaceModel, lists included, can
 * go through Java serialization. That works because every field type here (String, Double,
 * ArrayList and the Serializable PlaceTechModel) is itself serializable.
 */
package com.mitetor.cine35mm.Model.ShowTimes;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * If a field is added whose type is not Serializable, serializing a PlaceModel will throw
 * NotSerializableException once that field holds a value.
 */
public class PlaceModel implements Serializable
{
    private String Id;
    private String Title;
    private String WebUrl;
    private String Address;
    private String CityId;
    private String Phone;
    private String ImageUrl;
    private String FoursquareVenueId;
    private String TwitterUserName;
    private String WebSite;
    private String FacebookUserName;
    /**
     * Distance is text and DistanceMeter is a number. Each has its own setter, so nothing keeps
     * the two values consistent.
     */
    private String Distance;
    /**
     * These are boxed Doubles, so they stay null until set. Unboxing a null into a double, for
     * example in distance arithmetic, throws NullPointerException.
     */
    private Double DistanceMeter;
    private Double Latitude;
    private Double Longtitude;
    /**
     * The three lists share the PlaceTechModel element type. Each list is stored and returned as
     * the same reference and is null until set.
     */
    private ArrayList<PlaceTechModel> EventTypes;
    private ArrayList<PlaceTechModel> DimensionTypes;
    private ArrayList<PlaceTechModel> SoundSystemTypes;


    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    public ArrayList<PlaceTechModel> getEventTypes() {
        return EventTypes;
    }

    public void setEventTypes(ArrayList<PlaceTechModel> eventTypes) {
        EventTypes = eventTypes;
    }

    public ArrayList<PlaceTechModel> getDimensionTypes() {
        return DimensionTypes;
    }

    public void setDimensionTypes(ArrayList<PlaceTechModel> dimensionTypes) {
        DimensionTypes = dimensionTypes;
    }

    public ArrayList<PlaceTechModel> getSoundSystemTypes() {
        return SoundSystemTypes;
    }

    public void setSoundSystemTypes(ArrayList<PlaceTechModel> soundSystemTypes) {
        SoundSystemTypes = soundSystemTypes;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getFoursquareVenueId() {
        return FoursquareVenueId;
    }

    public void setFoursquareVenueId(String foursquareVenueId) {
        FoursquareVenueId = foursquareVenueId;
    }

    public String getTwitterUserName() {
        return TwitterUserName;
    }

    public void setTwitterUserName(String twitterUserName) {
        TwitterUserName = twitterUserName;
    }

    public String getWebSite() {
        return WebSite;
    }

    public void setWebSite(String webSite) {
        WebSite = webSite;
    }

    public String getFacebookUserName() {
        return FacebookUserName;
    }

    public void setFacebookUserName(String facebookUserName) {
        FacebookUserName = facebookUserName;
    }

    public Double getDistanceMeter() {
        return DistanceMeter;
    }

    public void setDistanceMeter(Double distanceMeter) {
        DistanceMeter = distanceMeter;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public Double getLongtitude() {
        return Longtitude;
    }

    public void setLongtitude(Double longtitude) {
        Longtitude = longtitude;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
