/*
 * Carries one movie comment for the detail reply; it has the same shape as the save-comment data
 * model but is a separate type.
 */
package com.mitetor.cine35mm.Connection.Response.Comment;

import com.mitetor.cine35mm.Model.Comment.MovieCommentModel;

public class GetCommentDetailResponseDataModel {
  private MovieCommentModel Comment;

  public MovieCommentModel getComment() {
    return Comment;
  }

  public void setComment(MovieCommentModel comment) {
    Comment = comment;
  }
}
