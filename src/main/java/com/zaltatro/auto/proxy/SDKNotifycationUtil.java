/*
 * Promotes a service to the foreground with a low-importance notification on its own channel. A
 * null service returns at once. Below Android O the method only fetches the notification manager,
 * so the service is never promoted there.
 */
package com.zaltatro.auto.proxy;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

class SDKNotifycationUtil {
    private static final int NOTIFICATION_ID = 1002;
    /**
     * Serves as both the channel id and the channel's visible name.
     */
    private static final String CHANNEL_ID_STRING = "KuGouSdk";

    public static void showForegroundNotification(Service mPlayService) {
        if(mPlayService == null) {
            return;
        }
        final NotificationManager notificationManager
                = (NotificationManager) mPlayService.getSystemService(Context.NOTIFICATION_SERVICE);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID_STRING, CHANNEL_ID_STRING,
                    NotificationManager.IMPORTANCE_LOW));

            final Notification.Builder builder = new Notification.Builder(mPlayService.getApplicationContext(),
                    CHANNEL_ID_STRING)
                    .setContentTitle("KuGou Sdk running")
                    .setWhen(System.currentTimeMillis());

            final Notification notification = builder.build();
            // Reusing the fixed NOTIFICATION_ID means repeated calls post to the same notification
            // slot.
            mPlayService.startForeground(NOTIFICATION_ID, notification);

        }

    }
}
