/*
 * Wraps a comment detail reply: the inherited base response members plus a Data object holding one
 * movie comment.
 */
package com.mitetor.cine35mm.Connection.Response.Comment;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class GetCommentDetailResponse extends BaseResponseModel {

  private GetCommentDetailResponseDataModel Data;

  public GetCommentDetailResponseDataModel getData() {
    return Data;
  }

  public void setData(GetCommentDetailResponseDataModel data) {
    Data = data;
  }
}
