/*
 * Wraps a save-comment reply: the inherited base response members plus a Data object holding the
 * saved comment.
 */
package com.mitetor.cine35mm.Connection.Response.Comment;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class SaveMovieCommentResponse extends BaseResponseModel {

  private CommentResponseDataModel Data;

  public CommentResponseDataModel getData() {
    return Data;
  }

  public void setData(CommentResponseDataModel data) {
    Data = data;
  }
}
