/*
 * Saves and reads String values in the app's default SharedPreferences, which both methods fetch
 * through AppController.getInstance on every call. The public constants are the keys, each
 * prefixed with the package name.
 */
package com.mitetor.cine35mm.Utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mitetor.cine35mm.AppController;

public class PreferencesManager {
    public static final String SETTINGS_COUNTRY = "com.mitetor.cine35mm.SETTINGS_COUNTRY";
    public static final String SETTINGS_CITY = "com.mitetor.cine35mm.SETTINGS_CITY";
    public static final String SETTINGS_LANGUAGE = "com.mitetor.cine35mm.SETTINGS_LANGUAGE";
    public static final String SETTINGS_CRITERIA = "com.mitetor.cine35mm.SETTINGS_CRITERIA";
    public static final String LOGGED_IN_MEMBER = "com.mitetor.cine35mm.LOGGED_IN_MEMBER";
    public static final String SERVICE_ID = "com.mitetor.cine35mm.SERVICEID";
    public static final String PUSH_ITEM = "com.mitetor.cine35mm.PUSH_ITEM";
    public static final String HOMEDATAMODEL = "com.mitetor.cine35mm.HOMEDATAMODEL";
    public static final String DEVICE_TOKEN = "com.mitetor.cine35mm.DEVICE_TOKEN";


    public static void saveToSharedPreferences(String key, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences
                (AppController.getInstance()).edit();
        editor.putString(key, value);
        // commit writes to disk synchronously and blocks the calling thread until the write
        // finishes. Its boolean success result is not used.
        editor.commit();
    }

    public static String retrieveFromSharedPreferences(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences
                (AppController.getInstance());
        // Returns null for a key that was never saved. If a non-String value is stored under the
        // key, getString throws ClassCastException.
        return prefs.getString(key, null);
    }
}
