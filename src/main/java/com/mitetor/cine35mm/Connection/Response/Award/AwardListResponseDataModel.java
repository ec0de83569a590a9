/*
 * Holds one award listing: the selected year and award id, display texts, the available years, a
 * total movie count, the awards and the rated movies. Every field is set and read through matching
 * accessors with no checks, so the int fields stay 0 and the rest stay null until set.
 */
package com.mitetor.cine35mm.Connection.Response.Award;

import com.mitetor.cine35mm.Model.Award.AwardModel;
import com.mitetor.cine35mm.Model.Award.AwardRatedMovieModel;

import java.util.ArrayList;

public class AwardListResponseDataModel {
  /**
   * Defaults to 0 when never set, as do AwardId and AllMoviesCount.
   */
  private int CurrentYear;
  private int AwardId;
  private String Title;
  private String Description;
  private String GeneralWarning;
  private String WatchedMovieInfo;
  private String WatchedNoMovieInfo;
  /**
   * getYears returns this same list, not a copy, so changes a caller makes to it show up here too.
   */
  private ArrayList<Integer> Years;
  private int AllMoviesCount;
  /**
   * setAwards and setRatedMovies keep the given list reference without copying it.
   */
  private ArrayList<AwardModel> Awards;
  private ArrayList<AwardRatedMovieModel> RatedMovies;

  public int getCurrentYear() {
    return CurrentYear;
  }

  public void setCurrentYear(int currentYear) {
    CurrentYear = currentYear;
  }

  public int getAwardId() {
    return AwardId;
  }

  public void setAwardId(int awardId) {
    AwardId = awardId;
  }

  public String getTitle() {
    return Title;
  }

  public void setTitle(String title) {
    Title = title;
  }

  public String getDescription() {
    return Description;
  }

  public void setDescription(String description) {
    Description = description;
  }

  public String getGeneralWarning() {
    return GeneralWarning;
  }

  public void setGeneralWarning(String generalWarning) {
    GeneralWarning = generalWarning;
  }

  public String getWatchedMovieInfo() {
    return WatchedMovieInfo;
  }

  public void setWatchedMovieInfo(String watchedMovieInfo) {
    WatchedMovieInfo = watchedMovieInfo;
  }

  public String getWatchedNoMovieInfo() {
    return WatchedNoMovieInfo;
  }

  public void setWatchedNoMovieInfo(String watchedNoMovieInfo) {
    WatchedNoMovieInfo = watchedNoMovieInfo;
  }

  public ArrayList<Integer> getYears() {
    return Years;
  }

  public void setYears(ArrayList<Integer> years) {
    Years = years;
  }

  public int getAllMoviesCount() {
    return AllMoviesCount;
  }

  public void setAllMoviesCount(int allMoviesCount) {
    AllMoviesCount = allMoviesCount;
  }

  public ArrayList<AwardModel> getAwards() {
    return Awards;
  }

  public void setAwards(ArrayList<AwardModel> awards) {
    Awards = awards;
  }

  public ArrayList<AwardRatedMovieModel> getRatedMovies() {
    return RatedMovies;
  }

  public void setRatedMovies(ArrayList<AwardRatedMovieModel> ratedMovies) {
    RatedMovies = ratedMovies;
  }
}
