/*
 * Stores an article identifier in one of two fields: a numeric reference id when the string is all
 * digits and fits an int, otherwise the raw string. Only one field is set; the other stays null or
 * 0.
 */
package com.mitetor.cine35mm.Connection.Request.Article;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Request Model for getting the article
 */

public class ArticleDetailRequestModel {

    private String ArticleId;
    private int ArticleRefId;

    public ArticleDetailRequestModel(String ArticleId) {
        Pattern pattern = Pattern.compile("^[0-9]+$");
        Matcher matcher = pattern.matcher(ArticleId);

        if(matcher.find()){
            try {
                // A digit string too large for int, such as 99999999999, throws here and is kept
                // as ArticleId instead.
                this.ArticleRefId = Integer.parseInt(ArticleId);
            }catch (Exception e) {
                this.ArticleId = ArticleId;
            }
        } else {
            this.ArticleId = ArticleId;
        }
    }
}
