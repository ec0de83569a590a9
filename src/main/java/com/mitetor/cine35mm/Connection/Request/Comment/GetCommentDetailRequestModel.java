/*
 * Chooses between a numeric reference id and a string id for a comment lookup. It sets only one of
 * the two and leaves the other at its default.
 */
package com.mitetor.cine35mm.Connection.Request.Comment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Get Comment Detail
 * Request Model
 */

public class GetCommentDetailRequestModel {
    private String Id;
    private int RefId;

    public GetCommentDetailRequestModel(String Id) {
        Pattern pattern = Pattern.compile("^[0-9]+$");
        Matcher matcher = pattern.matcher(Id);

        if(matcher.find()){
            try {
                // For the input "42", RefId becomes 42 and Id stays null.
                this.RefId = Integer.parseInt(Id);
            }catch (Exception e) {
                this.Id = Id;
            }
        } else {
            this.Id = Id;
        }
    }
}
