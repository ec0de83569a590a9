/*
 * Declares Retrofit endpoints for member accounts and service access, covering registration, login
 * and logout, profile and password changes, tokens and member detail. Each method POSTs its
 * request model as the body to a path taken from Constants. The Call it returns sends nothing
 * until it is executed or enqueued. Several methods share response types, so a caller reading a
 * reply must handle the fields of that shared type.
 */
package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.Authentication.ChangePasswordRequestModel;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberLoginRequestModel;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberLogoutRequestModel;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberRegisterRequestModel;
import com.mitetor.cine35mm.Connection.Request.Authentication.MemberToggleFollowRequestModel;
import com.mitetor.cine35mm.Connection.Request.Authentication.RegisterDeviceTokenRequestModel;
import com.mitetor.cine35mm.Connection.Request.Authentication.ResetPasswordRequestModel;
import com.mitetor.cine35mm.Connection.Request.Authentication.ServiceAuthenticationTokenRequestModel;
import com.mitetor.cine35mm.Connection.Request.Authentication.UpdateMemberRequestModel;
import com.mitetor.cine35mm.Connection.Request.EmptyRequestModel;
import com.mitetor.cine35mm.Connection.Response.Authentication.GetTokenResponse;
import com.mitetor.cine35mm.Connection.Response.Authentication.MemberLoginResponse;
import com.mitetor.cine35mm.Connection.Response.Authentication.MemberRegisterResponse;
import com.mitetor.cine35mm.Connection.Response.Authentication.MemberToggleFollowResponse;
import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;
import com.mitetor.cine35mm.Utils.Constants;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthenticationService {

    @POST(Constants.MemberRegister)
    Call<MemberRegisterResponse> memberRegister(@Body MemberRegisterRequestModel model);

    /**
     * Update reuses MemberRegisterResponse, so its reply is parsed into the same shape as a
     * registration reply.
     */
    @POST(Constants.MemberUpdate)
    Call<MemberRegisterResponse> memberUpdate(@Body UpdateMemberRequestModel model);

    @POST(Constants.MemberLogin)
    Call<MemberLoginResponse> memberLogin(@Body MemberLoginRequestModel model);

    @POST(Constants.MemberToggleFollow)
    Call<MemberToggleFollowResponse> memberToggleFollow(@Body MemberToggleFollowRequestModel model);

    /**
     * Logout, password change, password reset and device-token registration reply only with
     * BaseResponseModel fields, with no data payload typed here.
     */
    @POST(Constants.MemberLogout)
    Call<BaseResponseModel> memberLogout(@Body MemberLogoutRequestModel requestBody);

    @POST(Constants.ChangePassword)
    Call<BaseResponseModel> changePassword(@Body ChangePasswordRequestModel model);

    @POST(Constants.ResetPassword)
    Call<BaseResponseModel> resetPassword(@Body ResetPasswordRequestModel model);

    /**
     * Fetches a service access token with its own request model; the reply is read as
     * GetTokenResponse rather than as a login response.
     */
    @POST(Constants.GetServiceAccessToken)
    Call<GetTokenResponse> getServiceAccessToken(@Body ServiceAuthenticationTokenRequestModel model);

    /**
     * Member detail sends an EmptyRequestModel body and reads the reply as MemberLoginResponse,
     * the same type login returns.
     */
    @POST(Constants.MemberDetail)
    Call<MemberLoginResponse> getMemberDetail(@Body EmptyRequestModel model);

    @POST(Constants.RegisterDeviceToken)
    Call<BaseResponseModel> registerDeviceToken(@Body RegisterDeviceTokenRequestModel model);

}
