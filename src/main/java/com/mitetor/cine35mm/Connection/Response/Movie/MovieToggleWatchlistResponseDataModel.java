/*
 * Reports a watchlist toggle result and also inherits the base response members; WatchlistStatus
 * has no setter in this class.
 */
package com.mitetor.cine35mm.Connection.Response.Movie;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class MovieToggleWatchlistResponseDataModel extends BaseResponseModel {
  private int WatchlistStatus;

  /**
   * True only when WatchlistStatus is exactly 1, so the default 0 or any other value gives false.
   */
  public boolean isWatchlistStatus() {
    return WatchlistStatus == 1;
  }
}
