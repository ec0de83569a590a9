/*
 * Declares one Retrofit endpoint that POSTs an award list request to the Constants.GetAwardList
 * path and returns an unexecuted Call for the award list reply.
 */
package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.Award.AwardListRequestModel;
import com.mitetor.cine35mm.Connection.Response.Award.AwardListResponse;
import com.mitetor.cine35mm.Utils.Constants;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AwardService {
    @POST(Constants.GetAwardList)
    Call<AwardListResponse> GetAwardList(@Body AwardListRequestModel requestModel);
}
