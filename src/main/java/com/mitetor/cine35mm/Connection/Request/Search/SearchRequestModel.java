/*
 * Holds the parameters of a paged search: the term, a page index and size, and a flag asking for
 * the total result count.
 */
package com.mitetor.cine35mm.Connection.Request.Search;

public class SearchRequestModel {
    private String SearchTerm;
    /**
     * Index and size default to 0 when never set, and no bounds are checked on either.
     */
    private int PageIndex;
    private int PageSize;
    private boolean IncludeTotalResultCount;

    public String getSearchTerm() {
        return SearchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        SearchTerm = searchTerm;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public boolean isIncludeTotalResultCount() {
        return IncludeTotalResultCount;
    }

    public void setIncludeTotalResultCount(boolean includeTotalResultCount) {
        IncludeTotalResultCount = includeTotalResultCount;
    }
}
