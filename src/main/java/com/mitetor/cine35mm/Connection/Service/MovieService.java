/*
 * Declares Retrofit endpoints for home screen data, movie detail and watchlist toggling, each
 * POSTing its request model to a Constants path and returning an unexecuted Call.
 */
package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.Movie.HomeDataRequestModel;
import com.mitetor.cine35mm.Connection.Request.Movie.MovieDetailRequestModel;
import com.mitetor.cine35mm.Connection.Request.Movie.MovieToggleWatchlistRequestModel;
import com.mitetor.cine35mm.Connection.Response.Movie.HomeDataResponse;
import com.mitetor.cine35mm.Connection.Response.Movie.MovieDetailResponse;
import com.mitetor.cine35mm.Connection.Response.Movie.MovieToggleWatchlistResponse;
import com.mitetor.cine35mm.Utils.Constants;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MovieService {

    @POST(Constants.GetHomeData)
    Call<HomeDataResponse> GetHomeData(@Body HomeDataRequestModel requestModel);

    @POST(Constants.GetMovieDetail)
    Call<MovieDetailResponse> GetMovieDetail(@Body MovieDetailRequestModel requestModel);

    /**
     * The Java method name ToggleWatchList differs from its constant ToggleMovieWatchList;
     * renaming the method does not move the endpoint, since only the constant sets the path.
     */
    @POST(Constants.ToggleMovieWatchList)
    Call<MovieToggleWatchlistResponse> ToggleWatchList(@Body MovieToggleWatchlistRequestModel requestModel);

}
