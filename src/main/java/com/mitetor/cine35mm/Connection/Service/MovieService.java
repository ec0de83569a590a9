package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.Movie.HomeDataRequestModel;
import com.mitetor.cine35mm.Connection.Request.Movie.MovieDetailRequestModel;
import com.mitetor.cine35mm.Connection.Request.Movie.MovieToggleWatchlistRequestModel;
import com.mitetor.cine35mm.Connection.Response.Movie.HomeDataResponse;
import com.mitetor.cine35mm.Connection.Response.Movie.MovieDetailResponse;
import com.mitetor.cine35mm.Connection.Response.Movie.MovieToggleWatchlistResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Home data and movie detail are read through POST, so they carry request bodies rather than query
 * strings.
 */
public interface MovieService {

    @POST("v3.0/home-data")
    Call<HomeDataResponse> GetHomeData(@Body HomeDataRequestModel requestModel);

    @POST("v3.0/movie/detail")
    Call<MovieDetailResponse> GetMovieDetail(@Body MovieDetailRequestModel requestModel);

    /**
     * Returns its own response type, unlike the envelope-only calls elsewhere.
     */
    @POST("v3.0/movie/toggle-watchlist")
    Call<MovieToggleWatchlistResponse> ToggleWatchList(@Body MovieToggleWatchlistRequestModel requestModel);

}
