/*
 * Interface for callbacks that report whether a permission check was granted, refused or needs a
 * rationale.
 */
package com.mitetor.cine35mm.Views.Permission;

public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();

    void permissionRationalized();
}
