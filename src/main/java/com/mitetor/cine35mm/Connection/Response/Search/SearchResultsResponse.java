/*
 * Wraps a SearchResultsResponseDataModel as Data on top of BaseResponseModel; Data remains null
 * until setData stores one.
 */
package com.mitetor.cine35mm.Connection.Response.Search;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class SearchResultsResponse extends BaseResponseModel {

    private SearchResultsResponseDataModel Data;

    public SearchResultsResponseDataModel getData() {
        return Data;
    }

    public void setData(SearchResultsResponseDataModel data) {
        Data = data;
    }

}
