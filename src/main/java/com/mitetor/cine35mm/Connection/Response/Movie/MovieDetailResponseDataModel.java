/*
 * Carries the detailed movie model of a movie detail reply; Movie stays null until setMovie is
 * called.
 */
package com.mitetor.cine35mm.Connection.Response.Movie;

import com.mitetor.cine35mm.Model.Movie.DetailedMovieModel;

public class MovieDetailResponseDataModel {
  private DetailedMovieModel Movie;

  public DetailedMovieModel getMovie() {
    return Movie;
  }

  public void setMovie(DetailedMovieModel movie) {
    Movie = movie;
  }
}
