package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.Cast.GetCastDetailRequestModel;
import com.mitetor.cine35mm.Connection.Response.Cast.GetCastDetailResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Cast detail is fetched by POST with a request model as the body, not by GET.
 */
public interface CastService {

    @POST("v3.0/cast/detail")
    Call<GetCastDetailResponse> GetCastDetail(@Body GetCastDetailRequestModel model);

}
