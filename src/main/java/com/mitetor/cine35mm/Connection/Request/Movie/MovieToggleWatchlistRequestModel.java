/*
 * Wraps one movie id for a watchlist toggle, split like the detail request: an all-digit id that
 * fits an int goes to MovieRefId, anything else to MovieId.
 */
package com.mitetor.cine35mm.Connection.Request.Movie;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MovieToggleWatchlistRequestModel {
    public MovieToggleWatchlistRequestModel(String id) {
        Pattern pattern = Pattern.compile("^[0-9]+$");
        Matcher matcher = pattern.matcher(id);
        if (matcher.find()) {
            //id is refId
            try {
                MovieRefId = Integer.parseInt(id);
            } catch (Exception ex) {
                // Reached when the digits overflow int, e.g. "2147483648", so the value is kept as
                // text instead.
                MovieId = id;
            }
        } else {
            MovieId = id;
        }

    }

    private int MovieRefId;
    private String MovieId;
}
