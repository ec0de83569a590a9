/*
 * Groups one award category: its two titles, banner and icon URLs, sort order, winner flag and
 * numeric type, plus three lists of entries for movies, cast entries and soundtracks.
 */
package com.mitetor.cine35mm.Model.Award;

import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;

import java.util.ArrayList;

public class AwardModel {

    /**
     * When never set, Type and SortOrder default to 0 and HasWinner to false, so these defaults
     * cannot be told apart from values set explicitly.
     */
    private int Type;

    private String Title;

    private String TitleMain;

    private String BannerUrl;

    private String IconUrl;

    /**
     * SortOrder is only stored here; this class applies no ordering.
     */
    private int SortOrder;

    private boolean HasWinner;

    /**
     * The lists start as null, not empty, so callers must check them before iterating. The getters
     * return the stored list itself, so changes made through it alter this model.
     */
    private ArrayList<BaseMovieModel> Movies;

    private ArrayList<AwardCastModel> Casts;

    private ArrayList<AwardSoundtrackModel> Soundtracks;


    public String getBannerUrl() {
        return BannerUrl;
    }

    public void setBannerUrl(String value) {
        this.BannerUrl = value;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String value) {
        this.IconUrl = value;
    }

    public String getTitleMain() {
        return TitleMain;
    }

    public void setTitleMain(String value) {
        this.TitleMain = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int value) {
        this.SortOrder = value;
    }

    public int getType() {
        return Type;
    }

    public void setType(int value) {
        this.Type = value;
    }

    public boolean isHasWinner() {
        return HasWinner;
    }

    public void setHasWinner(boolean value) {
        this.HasWinner = value;
    }

    public ArrayList<BaseMovieModel> getMovies() {
        return Movies;
    }

    public void setMovies(ArrayList<BaseMovieModel> value) {
        this.Movies = value;
    }

    public ArrayList<AwardCastModel> getCasts() {
        return Casts;
    }

    public void setCasts(ArrayList<AwardCastModel> value) {
        this.Casts = value;
    }

    public ArrayList<AwardSoundtrackModel> getSoundtracks() {
        return Soundtracks;
    }

    public void setSoundtracks(ArrayList<AwardSoundtrackModel> value) {
        this.Soundtracks = value;
    }

}
