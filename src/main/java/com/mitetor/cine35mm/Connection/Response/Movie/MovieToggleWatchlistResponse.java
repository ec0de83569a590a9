/*
 * Wraps a watchlist-toggle reply: the inherited base response members plus a Data object that
 * reports whether the movie is now on the watchlist.
 */
package com.mitetor.cine35mm.Connection.Response.Movie;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class MovieToggleWatchlistResponse extends BaseResponseModel {
  private MovieToggleWatchlistResponseDataModel Data;

  public MovieToggleWatchlistResponseDataModel getData() {
    return Data;
  }

  public void setData(MovieToggleWatchlistResponseDataModel data) {
    Data = data;
  }
}
