/*
 * Turns each incoming push message into a notification that opens SplashActivity.
 * onMessageReceived reads the alert text and the custom item from the bundle, logs them, records
 * an analytics event and passes both strings to sendNotification. sendNotification builds the
 * launch intent and the notification, takes its id from getID, and lets applyNotificationIcon set
 * the icon and colour by platform version.
 */
package com.mitetor.cine35mm.GCM;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.SplashActivity;
import com.mitetor.cine35mm.Utils.GAHelper;
import com.google.android.gms.gcm.GcmListenerService;

import java.util.concurrent.atomic.AtomicInteger;

public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";
    /**
     * This counter lives only in process memory, so after a process restart the ids begin again at
     * 1.
     */
    private static final AtomicInteger notificationIdCounter = new AtomicInteger(0);

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // getString yields null for an absent key, and message and customItem are passed on
        // without a check.
        String message = data.getString("alert");
        Log.d(TAG, "From: " + from);
        Log.d(TAG, "alert: " + message);

        Log.d(TAG, "key: " + data.get("key"));
        Log.d(TAG, "value: " + data.get("value"));
        Log.d(TAG, "customItem: " + data.getString("customItem"));

        // The event is sent before the notification is built, so it is counted even if posting the
        // notification fails.
        AppController.getInstance().sendGAEvent(GAHelper.NOTIFICATION_ACTIONS, GAHelper.NOTIFICATION_RECEIVED_ACTION);

        sendNotification(message, data.getString("customItem"));
    }

    private void sendNotification(String message, String customItem) {
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK is needed to start an activity from a service, and CLEAR_TASK drops any
        // existing task first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(SplashActivity.PUSH_ITEM, customItem);

        // The same id serves as the request code and the notification id: the first message gets
        // 1, the second 2. Because the request codes differ, each PendingIntent stays separate and
        // keeps its own customItem.
        int notificationId = getID();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.appicon_push))
                .setSubText("www.film-portal.example")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent);

        notificationBuilder = applyNotificationIcon(notificationBuilder);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId/* ID of notification */, notificationBuilder.build());
    }

    /**
     * Changes the given builder and returns that same instance. Lollipop and later get the primary
     * colour and a white small icon, while older versions use the push app icon as the small icon.
     */
    private android.support.v4.app.NotificationCompat.Builder applyNotificationIcon(android.support.v4.app.NotificationCompat.Builder notificationBuilder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
            notificationBuilder.setSmallIcon(R.drawable.ic_stat_white_start_notification_icon);
        } else {
            notificationBuilder.setSmallIcon(R.drawable.appicon_push);
        }
        return notificationBuilder;
    }

    /**
     * incrementAndGet is atomic, so concurrent callers get distinct ids. Past Integer.MAX_VALUE
     * the value wraps to negative numbers.
     */
    public static int getID() {
        return notificationIdCounter.incrementAndGet();
    }
}
