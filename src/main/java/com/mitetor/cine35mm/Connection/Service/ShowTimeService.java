/*
 * Declares Retrofit endpoints for venues and show times: venue lists, nearby venues, movies for a
 * city, and summary and detailed show times. Each POSTs its request model as the body to a path
 * from Constants. Each returns a Call that sends nothing until it is executed or enqueued. A Call
 * runs once, so a retry needs a clone.
 */
package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.ShowTime.GetMovieListWithCityIdRequestModel;
import com.mitetor.cine35mm.Connection.Request.ShowTime.GetPlacesListRequestModel;
import com.mitetor.cine35mm.Connection.Request.ShowTime.GetPlacesNearbyRequestModel;
import com.mitetor.cine35mm.Connection.Request.ShowTime.GetShowTimesDetailedRequestModel;
import com.mitetor.cine35mm.Connection.Request.ShowTime.GetShowTimesSummaryRequestModel;
import com.mitetor.cine35mm.Connection.Response.ShowTimes.MovieListWithCity.GetMovieListWithCityIdResponse;
import com.mitetor.cine35mm.Connection.Response.ShowTimes.PlacesList.GetPlacesListResponse;
import com.mitetor.cine35mm.Connection.Response.ShowTimes.PlacesNearby.GetPlacesNearbyResponse;
import com.mitetor.cine35mm.Connection.Response.ShowTimes.ShowTimesDetailed.GetShowTimesDetailedResponse;
import com.mitetor.cine35mm.Connection.Response.ShowTimes.ShowTimesSummary.GetShowTimesSummaryResponse;
import com.mitetor.cine35mm.Utils.Constants;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShowTimeService {

    @POST(Constants.GetPlacesList)
    Call<GetPlacesListResponse> GetPlacesList(@Body GetPlacesListRequestModel requestModel);

    /**
     * Nearby venues use a request model separate from the plain venue list, so each query shape is
     * built and sent on its own.
     */
    @POST(Constants.GetPlacesNearby)
    Call<GetPlacesNearbyResponse> GetPlacesNearby(@Body GetPlacesNearbyRequestModel requestModel);

    @POST(Constants.GetMovieListWithCityId)
    Call<GetMovieListWithCityIdResponse> GetMovieListWithCityId(@Body GetMovieListWithCityIdRequestModel requestModel);


    /**
     * The summary reply is GetShowTimesSummaryResponse, whose Data carries dates, per-movie
     * entries and filter lists along with the current date and its index.
     */
    @POST(Constants.GetShowTimesSummary)
    Call<GetShowTimesSummaryResponse> GetShowTimesSummary(@Body GetShowTimesSummaryRequestModel requestModel);

    @POST(Constants.GetShowTimesDetailed)
    Call<GetShowTimesDetailedResponse> GetShowTimesDetailed(@Body GetShowTimesDetailedRequestModel requestModel);

}
