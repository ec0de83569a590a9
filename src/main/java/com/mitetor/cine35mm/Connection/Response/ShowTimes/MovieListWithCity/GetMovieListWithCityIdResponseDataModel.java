/*
 * Holds a list of movie id strings; setMovieIdList stores the given list itself and getMovieIdList
 * hands that same list back.
 */
package com.mitetor.cine35mm.Connection.Response.ShowTimes.MovieListWithCity;

import java.util.ArrayList;

public class GetMovieListWithCityIdResponseDataModel {

    private ArrayList<String> MovieIdList;


    public ArrayList<String> getMovieIdList() {
        return MovieIdList;
    }

    public void setMovieIdList(ArrayList<String> movieIdList) {
        MovieIdList = movieIdList;
    }

}
