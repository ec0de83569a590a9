package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.Search.SearchRequestModel;
import com.mitetor.cine35mm.Connection.Response.Search.SearchResultsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The search request model goes in the POST body, not in the URL.
 */
public interface SearchService {

    @POST("v3.0/search")
    Call<SearchResultsResponse> Search(@Body SearchRequestModel requestModel);

}
