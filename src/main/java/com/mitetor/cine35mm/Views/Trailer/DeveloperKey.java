package com.mitetor.cine35mm.Views.Trailer;

/**
 * Static container class for holding a reference to the developer key.
 */
public class DeveloperKey {

    /**
     * API key used by the trailer player.
     */
    public static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";
}
