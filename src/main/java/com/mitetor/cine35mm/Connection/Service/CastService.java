/*
 * Declares one Retrofit endpoint that POSTs a cast detail request to the Constants.GetCastDetail
 * path; the returned Call yields GetCastDetailResponse once it is executed or enqueued.
 */
package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.Cast.GetCastDetailRequestModel;
import com.mitetor.cine35mm.Connection.Response.Cast.GetCastDetailResponse;
import com.mitetor.cine35mm.Utils.Constants;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CastService {

    @POST(Constants.GetCastDetail)
    Call<GetCastDetailResponse> GetCastDetail(@Body GetCastDetailRequestModel model);

}
