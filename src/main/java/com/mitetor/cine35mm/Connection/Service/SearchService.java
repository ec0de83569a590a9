/*
 * Declares one Retrofit endpoint that POSTs a search request to the Constants.Search path and
 * returns an unexecuted Call for SearchResultsResponse.
 */
package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.Search.SearchRequestModel;
import com.mitetor.cine35mm.Connection.Response.Search.SearchResultsResponse;
import com.mitetor.cine35mm.Utils.Constants;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchService {

    @POST(Constants.Search)
    Call<SearchResultsResponse> Search(@Body SearchRequestModel requestModel);

}
