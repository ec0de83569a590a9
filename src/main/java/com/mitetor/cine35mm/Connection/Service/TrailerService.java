/*
 * Declares Retrofit endpoints for one trailer's detail and for the trailer list, each POSTing its
 * request model to a Constants path and returning an unexecuted Call.
 */
package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.Trailer.VideoDetailRequestModel;
import com.mitetor.cine35mm.Connection.Request.Trailer.VideoListRequestModel;
import com.mitetor.cine35mm.Connection.Response.Trailer.Detail.VideoDetailResponse;
import com.mitetor.cine35mm.Connection.Response.Trailer.List.VideoListResponse;
import com.mitetor.cine35mm.Utils.Constants;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrailerService {

    @POST(Constants.GetVideoDetail)
    Call<VideoDetailResponse> GetVideoDetail(@Body VideoDetailRequestModel requestModel);

    /**
     * The Java method is named GetVideos while its path constant is GetVideoList; only the
     * constant fixes the path.
     */
    @POST(Constants.GetVideoList)
    Call<VideoListResponse> GetVideos(@Body VideoListRequestModel requestModel);

}
