/*
 * Carries a single movie comment and is the Data type of the save-comment reply; Comment stays
 * null until set.
 */
package com.mitetor.cine35mm.Connection.Response.Comment;

import com.mitetor.cine35mm.Model.Comment.MovieCommentModel;

public class CommentResponseDataModel {
  private MovieCommentModel Comment;

  public MovieCommentModel getComment() {
    return Comment;
  }

  public void setComment(MovieCommentModel comment) {
    Comment = comment;
  }
}
