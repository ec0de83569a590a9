/*
 * Holds the id of the deleted comment as a String, which is null until setCommentId is called.
 */
package com.mitetor.cine35mm.Connection.Response.Comment.Delete;

public class DeleteCommentResponseDataModel {

  private String CommentId;

  public String getCommentId() {
    return CommentId;
  }

  public void setCommentId(String commentId) {
    CommentId = commentId;
  }
}
