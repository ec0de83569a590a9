/*
 * Holds one pending runtime-permission request: the permissions asked, the callback to notify, and
 * the request code sent to the system. The two-argument constructor draws a code from 0 to 254
 * from a shared, lazily created Random. The one-argument constructor builds a code-only lookup
 * key. Equality and hashCode use requestCode alone, so list searches match entries by code.
 */
package com.mitetor.cine35mm.Views.Permission;

import java.util.ArrayList;
import java.util.Random;

public class PermissionRequest {
    private ArrayList<String> permissions;
    private PermissionCallback permissionCallback;
    private int requestCode;
    private static Random random;

    public PermissionRequest(int requestCode) {
        this.requestCode = requestCode;
    }

    public PermissionRequest(ArrayList<String> permissions, PermissionCallback permissionCallback) {
        this.permissions = permissions;
        this.permissionCallback = permissionCallback;
        if (random == null)
            random = new Random();
        requestCode = random.nextInt(255);
    }

    public ArrayList<String> getPermissions() {
        return permissions;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public PermissionCallback getPermissionCallback() {
        return permissionCallback;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && (o instanceof PermissionRequest) && ((PermissionRequest) o).requestCode == requestCode;
    }

    @Override
    public int hashCode() {
        return requestCode;
    }
}
