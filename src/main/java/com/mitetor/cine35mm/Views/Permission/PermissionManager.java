/*
 * Gives screens one call per permission group, each passing a fixed Android permission name or
 * array to Permissioner.checkPermission along with the caller's callback. Every request method
 * uses the overload without the rationale flag, so through this class a callback only ever
 * receives permissionGranted or permissionRefused, never permissionRationalized. The system dialog
 * is shown over the Activity given at construction, and that activity has to pass its
 * onRequestPermissionsResult arguments to handlePermissionResult for a pending callback to fire.
 * The static ...Accessed helpers only read the current grant state and never prompt.
 */
package com.mitetor.cine35mm.Views.Permission;

import android.app.Activity;
import android.content.Context;

public class PermissionManager {
    /**
     * Every check runs against this activity, and the system's answer comes back to its
     * onRequestPermissionsResult.
     */
    private Activity activity;

    private static final String CAMERA = "android.permission.CAMERA";
    private static final String LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    private static final String SMS = "android.permission.READ_SMS";
    private static final String MICROPHONE = "android.permission.RECORD_AUDIO";
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String READ_CONTACTS_PERMISSION = "android.permission.READ_CONTACTS";
    /**
     * Paired sets go out as one system request: only the entries not yet granted are asked, and
     * the callback fires once for the whole set.
     */
    private static final String[] microphoneAndStoragePermissions = new String[]{MICROPHONE, STORAGE};
    private static final String[] cameraAndStoragePermissions = new String[]{CAMERA, STORAGE};
    private static final String[] contactAndStoragePermissions = new String[]{READ_CONTACTS_PERMISSION, STORAGE};
    private static final String WRITE_SETTINGS_PERMISSION = "android.permission.WRITE_SETTINGS";
    /**
     * Both phone permissions are handled as one set, so the callback reports granted only when
     * both are granted.
     */
    private static final String[] phonePermissions = new String[]{
            "android.permission.CALL_PHONE",
            "android.permission.READ_PHONE_STATE"};

    public PermissionManager(Activity act) {
        this.activity = act;
    }

    public void getLocationPermission(PermissionCallback callback) {
        Permissioner.checkPermission(activity, LOCATION, callback);
    }

    public void getCameraPermission(PermissionCallback callback) {
        Permissioner.checkPermission(activity, CAMERA, callback);
    }

    public void getContactPermission(PermissionCallback callback) {
        Permissioner.checkPermission(activity, READ_CONTACTS_PERMISSION, callback);
    }

    public void getSMSPermission(PermissionCallback callback) {
        Permissioner.checkPermission(activity, SMS, callback);
    }

    public void getMicrophonePermission(PermissionCallback callback) {
        Permissioner.checkPermission(activity, MICROPHONE, callback);
    }

    public void getMicrophoneAndStoragePermission(PermissionCallback callback) {
        Permissioner.checkPermission(activity, microphoneAndStoragePermissions, callback);
    }

    public void getCameraAndStoragePermission(PermissionCallback callback) {
        Permissioner.checkPermission(activity, cameraAndStoragePermissions, callback);
    }

    public void getContactAndStoragePermission(PermissionCallback callback) {
        Permissioner.checkPermission(activity, contactAndStoragePermissions, callback);
    }

    public void getStoragePermission(PermissionCallback callback) {
        Permissioner.checkPermission(activity, STORAGE, callback);
    }

    public void getSpecialPermission(final PermissionCallback callback) {
        Permissioner.checkPermission(activity, WRITE_SETTINGS_PERMISSION, callback);
    }

    public void getPhonePermission(final PermissionCallback callback) {
        Permissioner.checkPermission(activity, phonePermissions, callback);
    }


    /**
     * Passes the result to Permissioner's static request list, which matches requestCode to the
     * pending callback. Codes that Permissioner did not issue are ignored, so the activity can
     * forward every permission result here.
     */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Permissioner.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Checks without prompting and returns true only if external storage write is already granted
     * for the given context.
     */
    public static boolean isStorageAccessed(Context context) {
        return Permissioner.hasPermission(context, STORAGE);
    }


    /**
     * Checks if we have the permissions for contacts, or have access to them.
     */
    public static boolean isContactsAccessed(Context context) {
        return Permissioner.hasPermission(context, READ_CONTACTS_PERMISSION);
    }

    /**
     * Checks if we have the permissions for sms, or have access to them.
     */
    public static boolean isSmsAccessed(Context context) {
        return Permissioner.hasPermission(context, SMS);
    }
}
