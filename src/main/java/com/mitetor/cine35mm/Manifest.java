/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.mitetor.cine35mm;

public final class Manifest
{
    public static final class permission
    {
        public static final java.lang.String C2D_MESSAGE = "com.mitetor.cine35mm.permission.C2D_MESSAGE";
    }
}
