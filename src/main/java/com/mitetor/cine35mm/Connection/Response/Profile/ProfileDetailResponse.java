/*
 * Adds a ProfileDetailResponseDataModel payload named Data to BaseResponseModel; getData returns
 * null until setData is called.
 */
package com.mitetor.cine35mm.Connection.Response.Profile;

import com.mitetor.cine35mm.Connection.Response.BaseResponseModel;

public class ProfileDetailResponse extends BaseResponseModel {

    private ProfileDetailResponseDataModel Data;

    public ProfileDetailResponseDataModel getData() {
        return Data;
    }

    public void setData(ProfileDetailResponseDataModel data) {
        Data = data;
    }
}
