/*
 * Wraps one video id, routing an all-digit id that fits an int to VideoRefId and any other text,
 * including an empty string, to VideoId.
 */
package com.mitetor.cine35mm.Connection.Request.Trailer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoDetailRequestModel {
    public VideoDetailRequestModel(String id) {
        Pattern pattern = Pattern.compile("^[0-9]+$");
        // A null id throws here from Pattern.matcher before either field is set.
        Matcher matcher = pattern.matcher(id);
        if (matcher.find()) {
            //id is refId
            try {
                VideoRefId = Integer.parseInt(id);
            } catch (Exception ex) {
                VideoId = id;
            }
        } else {
            VideoId = id;
        }

    }

    private int VideoRefId;
    private String VideoId;
}
