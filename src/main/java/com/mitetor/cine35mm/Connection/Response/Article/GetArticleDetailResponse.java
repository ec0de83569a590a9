/*
 * Pairs the status fields inherited from BaseResponseModel, such as the success flag and error
 * code, with the article-detail data payload.
 */
package com.mitetor.cine35mm.Connection.Response.Article;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class GetArticleDetailResponse extends BaseResponseModel {
    private ArticleDetailResponseDataModel Data;

    public ArticleDetailResponseDataModel getData() {
        return Data;
    }

    public void setData(ArticleDetailResponseDataModel data) {
        Data = data;
    }
}
