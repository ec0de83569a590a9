/*
 * Carries the single cast model of a cast detail reply; it is null until setCast is called.
 */
package com.mitetor.cine35mm.Connection.Response.Cast;

import com.mitetor.cine35mm.Model.Cast.CastModel;

public class GetCastDetailResponseDataModel {
  private CastModel Cast;

  public CastModel getCast() {
    return Cast;
  }

  public void setCast(CastModel cast) {
    Cast = cast;
  }
}
