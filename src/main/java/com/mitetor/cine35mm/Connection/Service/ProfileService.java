/*
 * Declares one Retrofit endpoint that POSTs a profile detail request to the
 * Constants.GetProfileDetail path and returns a Call for ProfileDetailResponse, unsent until
 * executed or enqueued.
 */
package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.Profile.ProfileDetailRequestModel;
import com.mitetor.cine35mm.Connection.Response.Profile.ProfileDetailResponse;
import com.mitetor.cine35mm.Utils.Constants;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProfileService {

    @POST(Constants.GetProfileDetail)
    Call<ProfileDetailResponse> GetProfileDetail(@Body ProfileDetailRequestModel requestModel);

}
