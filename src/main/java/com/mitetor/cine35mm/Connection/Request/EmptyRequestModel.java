/*
 * Supplies a request body for calls that take no parameters, holding only a single dummy string
 * field.
 */
package com.mitetor.cine35mm.Connection.Request;

/**
 * Empty Request Model
 */

public class EmptyRequestModel {

    private String dummy = "";

    public String getDummy() {
        return dummy;
    }

    public void setDummy(String dummy) {
        this.dummy = dummy;
    }
}
