/*
 * Extends BaseMovieModel with a highlight flag and a list of ShowTimeEventModel entries, each of
 * which carries its own list of hours.
 */
package com.mitetor.cine35mm.Model.ShowTimes;

import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;

import java.util.ArrayList;

public class ShowTimeMovieModel extends BaseMovieModel
{
    /**
     * This is a primitive boolean, so a movie is not highlighted until setIsHighlighted(true) is
     * called.
     */
    private boolean IsHighlighted;
    /**
     * The event list is stored and returned as the same reference and is null until set.
     */
    private ArrayList<ShowTimeEventModel> ShowtimeEvent;

    public ArrayList<ShowTimeEventModel> getShowtimeEvent() {
        return ShowtimeEvent;
    }

    public void setShowtimeEvent(ArrayList<ShowTimeEventModel> showtimeEvent) {
        ShowtimeEvent = showtimeEvent;
    }

    public boolean isHighlighted() {
        return IsHighlighted;
    }

    public void setIsHighlighted(boolean highlighted) {
        IsHighlighted = highlighted;
    }
}
