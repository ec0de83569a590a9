/*
 * Carries one trailer for a detail reply; Java serialization of this object works only when the
 * held TrailerModel is itself serializable or null.
 */
package com.mitetor.cine35mm.Connection.Response.Trailer.Detail;

import com.mitetor.cine35mm.Model.Trailers.TrailerModel;

import java.io.Serializable;

public class VideoDetailResponseDataModel implements Serializable {

    private TrailerModel Video;

    public TrailerModel getVideo() {
        return Video;
    }

    public void setVideo(TrailerModel video) {
        Video = video;
    }
}
