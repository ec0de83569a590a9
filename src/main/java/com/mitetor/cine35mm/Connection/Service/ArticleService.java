/*
 * Declares Retrofit endpoints for the article list and article detail, each POSTing its request
 * model as the body to a Constants path. The returned Call sends nothing until execute or enqueue
 * runs, and it runs once unless cloned.
 */
package com.mitetor.cine35mm.Connection.Service;

import com.mitetor.cine35mm.Connection.Request.Article.ArticleDetailRequestModel;
import com.mitetor.cine35mm.Connection.Request.Article.ArticleListRequestModel;
import com.mitetor.cine35mm.Connection.Response.Article.GetArticleDetailResponse;
import com.mitetor.cine35mm.Connection.Response.Article.GetArticleListResponse;
import com.mitetor.cine35mm.Utils.Constants;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ArticleService {

    @POST(Constants.GetArticleList)
    Call<GetArticleListResponse> GetArticleList(@Body ArticleListRequestModel requestModel);

    @POST(Constants.ArticleDetail)
    Call<GetArticleDetailResponse> GetArticleDetail(@Body ArticleDetailRequestModel requestModel);
}
