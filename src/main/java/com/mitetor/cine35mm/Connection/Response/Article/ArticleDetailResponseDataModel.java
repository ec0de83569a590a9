/*
 * Holds the data part of an article-detail response, a single ArticleModel, which
 * GetArticleDetailResponse exposes through its Data field.
 */
package com.mitetor.cine35mm.Connection.Response.Article;

import com.mitetor.cine35mm.Model.Article.ArticleModel;

public class ArticleDetailResponseDataModel {
    private ArticleModel Article;

    public ArticleModel getArticle() {
        return Article;
    }

    public void setArticle(ArticleModel article) {
        Article = article;
    }
}
