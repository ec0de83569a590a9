/*
 * Carries the single language-filter flag for a latest-comments request. As a primitive boolean,
 * it stays false until the setter turns it on.
 */
package com.mitetor.cine35mm.Connection.Request.Comment;

/**
 * Get Latest Comments
 * Request Model
 */

public class GetLatestCommentsRequestModel {
    private boolean GetCommentsOnlyInMyLanguage;

    public boolean isGetCommentsOnlyInMyLanguage() {
        return GetCommentsOnlyInMyLanguage;
    }

    public void setGetCommentsOnlyInMyLanguage(boolean getCommentsOnlyInMyLanguage) {
        GetCommentsOnlyInMyLanguage = getCommentsOnlyInMyLanguage;
    }
}
