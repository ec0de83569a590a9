package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.Award.AwardListRequestModel;
import com.mitetor.cine35mm.Connection.Response.Award.AwardListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A single POST endpoint; the request model is sent as the body, not as query parameters.
 */
public interface AwardService {
    @POST("v3.0/award/list")
    Call<AwardListResponse> GetAwardList(@Body AwardListRequestModel requestModel);
}
