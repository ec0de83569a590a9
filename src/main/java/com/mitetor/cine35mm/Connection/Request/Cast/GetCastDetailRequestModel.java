/*
 * Stores a cast identifier as a numeric reference id when it is all digits and fits an int, or
 * otherwise as the raw string.
 */
package com.mitetor.cine35mm.Connection.Request.Cast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Get Cast Detail
 * Request Model
 */

public class GetCastDetailRequestModel {
    private String CastId;
    private int CastRefId;

    public GetCastDetailRequestModel(String CastId) {
        Pattern pattern = Pattern.compile("^[0-9]+$");
        Matcher matcher = pattern.matcher(CastId);

        // An input such as "12a" fails the digit pattern and is kept as CastId, which leaves
        // CastRefId at 0.
        if(matcher.find()){
            try {
                this.CastRefId = Integer.parseInt(CastId);
            }catch (Exception e) {
                this.CastId = CastId;
            }
        } else {
            this.CastId = CastId;
        }
    }
}
