package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.Profile.ProfileDetailRequestModel;
import com.mitetor.cine35mm.Connection.Response.Profile.ProfileDetailResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Profile detail is read by POST with the request model as the body.
 */
public interface ProfileService {

    @POST("v3.0/profile/detail")
    Call<ProfileDetailResponse> GetProfileDetail(@Body ProfileDetailRequestModel requestModel);

}
