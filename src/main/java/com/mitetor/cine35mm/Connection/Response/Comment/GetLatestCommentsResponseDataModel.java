/*
 * Holds the latest movie comments; the getter returns the stored list itself and the setter keeps
 * the given list without copying, so both sides share one list.
 */
package com.mitetor.cine35mm.Connection.Response.Comment;

import com.mitetor.cine35mm.Model.Comment.MovieCommentModel;

import java.util.ArrayList;

public class GetLatestCommentsResponseDataModel {
  private ArrayList<MovieCommentModel> Comments;

  public ArrayList<MovieCommentModel> getComments() {
    return Comments;
  }

  public void setComments(ArrayList<MovieCommentModel> comments) {
    Comments = comments;
  }
}
