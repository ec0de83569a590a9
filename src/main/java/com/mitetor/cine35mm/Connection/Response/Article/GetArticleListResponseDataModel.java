/*
 * Holds the data of an article-list response: a web URL string and the list of ArticleModel items.
 */
package com.mitetor.cine35mm.Connection.Response.Article;

import com.mitetor.cine35mm.Model.Article.ArticleModel;

import java.util.ArrayList;

public class GetArticleListResponseDataModel {
    private String WebUrl;

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    /**
     * The list reference is returned as stored, so it is null until set and callers share the same
     * list.
     */
    private ArrayList<ArticleModel> Articles;

    public ArrayList<ArticleModel> getArticles() {
        return Articles;
    }

    public void setArticles(ArrayList<ArticleModel> articles) {
        Articles = articles;
    }
}
