/*
 * Holds the id of the comment to delete as a single string field with a getter and a setter.
 */
package com.mitetor.cine35mm.Connection.Request.Comment;

/**
 * Delete Comment
 * Request Model
 */

public class DeleteCommentRequestModel {
    private String CommentId;

    public String getCommentId() {
        return CommentId;
    }

    public void setCommentId(String commentId) {
        CommentId = commentId;
    }
}
