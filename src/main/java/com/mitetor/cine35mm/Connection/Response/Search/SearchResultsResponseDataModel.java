/*
 * Holds one page of search results with its paging details: the SearchModel list, a total count, a
 * more-available flag, the page index and the term searched. The class only stores these values
 * and never checks them against each other, so the list size need not match TotalResultCount.
 */
package com.mitetor.cine35mm.Connection.Response.Search;

import com.mitetor.cine35mm.Model.Search.SearchModel;

import java.util.ArrayList;

public class SearchResultsResponseDataModel {

    private ArrayList<SearchModel> Results;
    private int TotalResultCount;
    /**
     * Read through isHasMore, and false when never set, just as PageIndex and TotalResultCount
     * read 0.
     */
    private boolean HasMore;
    private int PageIndex;
    private String SearchTerm;

    public ArrayList<SearchModel> getResults() {
        return Results;
    }

    public void setResults(ArrayList<SearchModel> results) {
        Results = results;
    }

    public int getTotalResultCount() {
        return TotalResultCount;
    }

    public void setTotalResultCount(int totalResultCount) {
        TotalResultCount = totalResultCount;
    }

    public boolean isHasMore() {
        return HasMore;
    }

    public void setHasMore(boolean hasMore) {
        HasMore = hasMore;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public String getSearchTerm() {
        return SearchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        SearchTerm = searchTerm;
    }

}
