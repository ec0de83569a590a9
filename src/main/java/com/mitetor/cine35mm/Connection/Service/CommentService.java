/*
 * Declares Retrofit endpoints for movie comments: saving, deleting, fetching one comment's detail,
 * listing the latest ones and a check call. Each POSTs its request model as the body to a
 * Constants path. Each returns a Call that sends nothing until it is executed or enqueued.
 */
package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.Comment.DeleteCommentRequestModel;
import com.mitetor.cine35mm.Connection.Request.Comment.GetCommentDetailRequestModel;
import com.mitetor.cine35mm.Connection.Request.Comment.GetLatestCommentsRequestModel;
import com.mitetor.cine35mm.Connection.Request.Comment.MovieCommentCheckRequestModel;
import com.mitetor.cine35mm.Connection.Request.Comment.MovieCommentSaveRequestModel;
import com.mitetor.cine35mm.Connection.Response.Comment.Delete.DeleteCommentResponse;
import com.mitetor.cine35mm.Connection.Response.Comment.GetCommentDetailResponse;
import com.mitetor.cine35mm.Connection.Response.Comment.GetLatestCommentsResponse;
import com.mitetor.cine35mm.Connection.Response.Comment.SaveMovieCommentResponse;
import com.mitetor.cine35mm.Utils.Constants;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommentService {

    @POST(Constants.MovieCommentSave)
    Call<SaveMovieCommentResponse> MovieCommentSave(@Body MovieCommentSaveRequestModel model);

    /**
     * Deletion has its own response type, DeleteCommentResponse, kept in a Delete subpackage.
     */
    @POST(Constants.MovieCommentDelete)
    Call<DeleteCommentResponse> MovieCommentDelete(@Body DeleteCommentRequestModel model);

    @POST(Constants.GetCommentDetail)
    Call<GetCommentDetailResponse> GetCommentDetail(@Body GetCommentDetailRequestModel model);

    @POST(Constants.GetLatestComments)
    Call<GetLatestCommentsResponse> GetLatestComments(@Body GetLatestCommentsRequestModel model);

    /**
     * The check call reads its reply as SaveMovieCommentResponse, the same type the save call
     * returns, so both replies share one shape.
     */
    @POST(Constants.MovieCommentCheck)
    Call<SaveMovieCommentResponse> MovieCommentCheck(@Body MovieCommentCheckRequestModel model);

}
