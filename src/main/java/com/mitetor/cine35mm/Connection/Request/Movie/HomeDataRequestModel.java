/*
 * Holds one boolean option, read and set through a plain getter and setter, that asks for comments
 * only in the user's language.
 */
package com.mitetor.cine35mm.Connection.Request.Movie;

public class HomeDataRequestModel {
    private boolean GetCommentsOnlyInMyLanguage;

    public boolean isGetCommentsOnlyInMyLanguage() {
        return GetCommentsOnlyInMyLanguage;
    }

    public void setGetCommentsOnlyInMyLanguage(boolean getCommentsOnlyInMyLanguage) {
        GetCommentsOnlyInMyLanguage = getCommentsOnlyInMyLanguage;
    }
}
