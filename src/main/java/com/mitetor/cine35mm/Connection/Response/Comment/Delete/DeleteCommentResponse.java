/*
 * Wraps a delete-comment reply: the inherited base response members plus a Data object naming the
 * deleted comment.
 */
package com.mitetor.cine35mm.Connection.Response.Comment.Delete;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class DeleteCommentResponse extends BaseResponseModel {

  private DeleteCommentResponseDataModel Data;

  public DeleteCommentResponseDataModel getData() {
    return Data;
  }

  public void setData(DeleteCommentResponseDataModel data) {
    Data = data;
  }
}
