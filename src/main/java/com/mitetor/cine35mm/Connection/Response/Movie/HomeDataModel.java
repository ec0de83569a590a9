/*
 * Bundles the home screen data: articles, cities, now-playing and coming-soon movies, videos and a
 * flag for Oscar content, each read and written by plain accessors.
 */
package com.mitetor.cine35mm.Connection.Response.Movie;

import com.mitetor.cine35mm.Model.Article.ArticleModel;
import com.mitetor.cine35mm.Model.City.CityModel;
import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;
import com.mitetor.cine35mm.Model.Trailers.BaseTrailerModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable so it can go through Java serialization, which succeeds only if every
 * element in these lists is serializable as well; otherwise writing throws
 * NotSerializableException.
 */
public class HomeDataModel implements Serializable {

  private ArrayList<ArticleModel> Articles;
  private ArrayList<CityModel> Cities;
  /**
   * Both movie lists use the base movie model, and the getters return the stored lists rather than
   * copies.
   */
  private ArrayList<BaseMovieModel> NowPlayingMovies;
  private ArrayList<BaseMovieModel> ComingSoonMovies;
  /**
   * Defaults to false when never set.
   */
  private boolean ShowOscars;
  private ArrayList<BaseTrailerModel> Videos;

  public ArrayList<BaseTrailerModel> getVideos() {
    return Videos;
  }

  public void setVideos(ArrayList<BaseTrailerModel> videos) {
    Videos = videos;
  }

  public ArrayList<CityModel> getCities() {
    return Cities;
  }

  public void setCities(ArrayList<CityModel> cities) {
    Cities = cities;
  }

  public ArrayList<ArticleModel> getArticles() {
    return Articles;
  }

  public void setArticles(ArrayList<ArticleModel> articles) {
    Articles = articles;
  }

  public ArrayList<BaseMovieModel> getNowPlayingMovies() {
    return NowPlayingMovies;
  }

  public void setNowPlayingMovies(ArrayList<BaseMovieModel> nowPlayingMovies) {
    NowPlayingMovies = nowPlayingMovies;
  }

  public ArrayList<BaseMovieModel> getComingSoonMovies() {
    return ComingSoonMovies;
  }

  public void setComingSoonMovies(ArrayList<BaseMovieModel> comingSoonMovies) {
    ComingSoonMovies = comingSoonMovies;
  }

  public boolean isShowOscars() {
    return ShowOscars;
  }

  public void setShowOscars(boolean showOscars) {
    ShowOscars = showOscars;
  }
}
