/*
 * Wraps a latest-comments reply: the inherited base response members plus a Data object holding
 * the list of recent movie comments.
 */
package com.mitetor.cine35mm.Connection.Response.Comment;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class GetLatestCommentsResponse extends BaseResponseModel {

  private GetLatestCommentsResponseDataModel Data;

  public GetLatestCommentsResponseDataModel getData() {
    return Data;
  }

  public void setData(GetLatestCommentsResponseDataModel data) {
    Data = data;
  }
}
