/*
 * Builds a movie-detail request from one id string, storing it either as a numeric reference id or
 * as a string id, next to a comments-language flag.
 */
package com.mitetor.cine35mm.Connection.Request.Movie;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MovieDetailRequestModel {
    public MovieDetailRequestModel(String id) {
        Pattern pattern = Pattern.compile("^[0-9]+$");
        Matcher matcher = pattern.matcher(id);
        // Only an all-digit id is parsed: "42" sets MovieRefId to 42 and leaves MovieId null,
        // while "tt42" or "" keeps the text in MovieId and MovieRefId stays 0.
        if (matcher.find()) {
            //id is refId
            try {
                MovieRefId = Integer.parseInt(id);
            } catch (Exception ex) {
                MovieId = id;
            }
        } else {
            MovieId = id;
        }

    }

    private int MovieRefId;
    private String MovieId;
    private boolean GetCommentsOnlyInMyLanguage;

    public boolean isGetCommentsOnlyInMyLanguage() {
        return GetCommentsOnlyInMyLanguage;
    }

    public void setGetCommentsOnlyInMyLanguage(boolean getCommentsOnlyInMyLanguage) {
        GetCommentsOnlyInMyLanguage = getCommentsOnlyInMyLanguage;
    }
}
