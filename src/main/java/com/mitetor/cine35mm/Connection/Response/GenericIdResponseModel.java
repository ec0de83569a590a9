/*
 * Holds a single string id, with a plain getter and setter, for responses that only return an id.
 */
package com.mitetor.cine35mm.Connection.Response;

public class GenericIdResponseModel {
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
