/*
 * Combines BaseResponseModel's status fields with a list payload that holds the articles and a web
 * URL.
 */
package com.mitetor.cine35mm.Connection.Response.Article;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class GetArticleListResponse extends BaseResponseModel {
    private GetArticleListResponseDataModel Data;

    public GetArticleListResponseDataModel getData() {
        return Data;
    }

    public void setData(GetArticleListResponseDataModel data) {
        Data = data;
    }
}
