/*
 * Runs the Android runtime-permission flow and routes each system answer back to the callback that
 * asked for it. checkPermission first drops the permissions already granted. If none remain it
 * calls permissionGranted at once. Otherwise, when the rationale flag is set and any remaining
 * permission needs an explanation, it calls permissionRationalized and stops; if not,
 * askForPermission stores a PermissionRequest in the static requests list and asks the system.
 * When the activity forwards its result to onRequestPermissionsResult, the entry with the same
 * code is looked up, its callback is told granted or refused, and the entry is removed. All state
 * is static and shared by every caller in the process.
 */
package com.mitetor.cine35mm.Views.Permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Permissioner {
    /**
     * Requests still waiting for a system answer, matched by request code through
     * PermissionRequest.equals. An entry stays here until a result with its code arrives.
     */
    private static ArrayList<PermissionRequest> requests = new ArrayList<>();


    public static void checkPermission(Activity activity, String permission, final PermissionCallback permissionCallback) {
        checkPermission(activity, permission, permissionCallback, false);
    }

    public static void checkPermission(Activity activity, String permission, final PermissionCallback permissionCallback, boolean rationale) {
        checkPermission(activity, new String[]{permission}, permissionCallback, rationale);
    }

    public static void checkPermission(Activity activity, String[] permissions, final PermissionCallback permissionCallback) {
        checkPermission(activity, permissions, permissionCallback, false);
    }

    public static void checkPermission(Activity activity, String[] permissions, final PermissionCallback permissionCallback, boolean rationale) {
        String[] permissionsToAsk;

        // Only ungranted permissions are asked: for example, {CAMERA, STORAGE} with storage
        // already granted becomes {CAMERA}.
        permissionsToAsk = filterUngrantedPermissions(activity, permissions);

        if (permissionsToAsk == null || permissionsToAsk.length == 0) {    // everything is granted
            permissionCallback.permissionGranted();
        } else {
            // With the flag set, a single permission that needs a rationale is enough to skip the
            // request for the whole set and leave the explanation to the caller.
            if (rationale) {
                // check if there is any rationalized permission
                for (String permissionAsString : permissionsToAsk) {
                    if (shouldShowRequestPermissionRationale(activity, permissionAsString)) {  // any rationalized permission found
                        permissionCallback.permissionRationalized();
                        return;
                    }
                }
            }
            askForPermission(activity, permissionsToAsk, permissionCallback);
        }
    }


    public static void askForPermission(final Activity activity, String permission, PermissionCallback permissionCallback) {
        askForPermission(activity, new String[]{permission}, permissionCallback);
    }

    public static void askForPermission(final Activity activity, String[] permissions, PermissionCallback permissionCallback) {
        String[] permissionsToAsk;

        // With a null callback the call does nothing, since there would be no one to notify.
        if (permissionCallback == null)
            return;

        // Filtered again because this public method can be called directly, not only through
        // checkPermission.
        permissionsToAsk = filterUngrantedPermissions(activity, permissions);

        if (permissionsToAsk == null || permissionsToAsk.length == 0) {
            permissionCallback.permissionGranted();
        } else {
            // The request is stored before the system call, so the asynchronous result carrying
            // the same code can find its callback.
            PermissionRequest pr = new PermissionRequest(new ArrayList<>(Arrays.asList(permissionsToAsk)), permissionCallback);
            requests.add(pr);
            ActivityCompat.requestPermissions(activity, permissionsToAsk, pr.getRequestCode());
        }
    }

    public static boolean shouldShowRequestPermissionRationale(final Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The new object carries only the code and serves as a search key; equality on requestCode
        // finds the stored entry that holds the callback.
        PermissionRequest pr = new PermissionRequest(requestCode), prInList;
        if (requests.contains(pr)) {
            prInList = requests.get(requests.indexOf(pr));
            // Every entry of grantResults must be granted: {GRANTED, DENIED} reports refused.
            if (allGranted(grantResults))
                prInList.getPermissionCallback().permissionGranted();
            else
                prInList.getPermissionCallback().permissionRefused();

            // Removes the first entry with this code, so each stored request is answered once.
            requests.remove(pr);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return (ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Stops at the first permission that is not granted; an empty array returns true.
     */
    public static boolean hasPermission(Context context, String[] permissions) {
        for (String permission : permissions)
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    /**
     * An empty results array (the request was interrupted or cancelled) counts as refused.
     */
    private static boolean allGranted(int[] results) {
        for (int result : results)
            if (result != PackageManager.PERMISSION_GRANTED)
                return false;
        return results.length > 0;
    }

    /**
     * Keeps input order and never returns null; an all-granted input yields an empty array, which
     * both callers treat as granted.
     */
    private static String[] filterUngrantedPermissions(Context context, String[] permissions) {
        List<String> ungrantedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                ungrantedPermissions.add(permission);
            }
        }
        return ungrantedPermissions.toArray(new String[ungrantedPermissions.size()]);
    }
}
