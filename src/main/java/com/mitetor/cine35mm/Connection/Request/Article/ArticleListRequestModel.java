/*
 * Holds the paging and filter values for an article list request: a member id, a page index and
 * size, and a language flag for comments. Every field is a plain getter and setter pair with no
 * range checks.
 */
package com.mitetor.cine35mm.Connection.Request.Article;

/**
 * Request Model for getting the article list
 */

public class ArticleListRequestModel {

    private String MemberId;
    private int PageIndex;
    /**
     * Defaults to 20 items per page unless setPageSize overrides it, while PageIndex starts at 0
     * and the flag at false.
     */
    private int PageSize = 20;

    private boolean GetCommentsOnlyInMyLanguage;

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public boolean isGetCommentsOnlyInMyLanguage() {
        return GetCommentsOnlyInMyLanguage;
    }

    public void setGetCommentsOnlyInMyLanguage(boolean getCommentsOnlyInMyLanguage) {
        GetCommentsOnlyInMyLanguage = getCommentsOnlyInMyLanguage;
    }
}
