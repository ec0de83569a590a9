// Stand-in for Google Cloud Messaging (not served by any registry here): only the scope name.
package com.google.android.gms.gcm;

/**
 * Only the scope constant; the real class also registers and sends messages.
 */
public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
