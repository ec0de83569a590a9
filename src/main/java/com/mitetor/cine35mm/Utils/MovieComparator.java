/*
 * Orders movies by title using String.compareTo. That comparison is case-sensitive and works by
 * UTF-16 code unit, so "Z" sorts before "a". A null title on either side throws
 * NullPointerException.
 */
package com.mitetor.cine35mm.Utils;

import com.mitetor.cine35mm.Model.Movie.BaseMovieModel;

import java.util.Comparator;

public class MovieComparator implements Comparator<BaseMovieModel> {

    @Override
    public int compare(BaseMovieModel left, BaseMovieModel right) {
        return left.getTitle().compareTo(right.getTitle());
    }
}
