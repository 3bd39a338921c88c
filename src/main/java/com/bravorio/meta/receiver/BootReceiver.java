/*
 * On a received broadcast, starts the Launcher activity once per process, and only when the stored
 * AppSet allows autostart.
 */
package com.bravorio.meta.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.bravorio.meta.Launcher;
import com.bravorio.meta.self.MetaSet;

/**
 * 开机自动启动的广播
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean autostart = MetaSet.getAppSet().isAutostart();
        if(!autostart){
            return;
        }
        if (booted) {
            return;
        }
        // Set before the launch attempt, so a send that fails is not retried on a later broadcast
        // in the same process.
        booted = true;
        try {
            Intent it = new Intent();
            ComponentName cn=new ComponentName(context, Launcher.class);
            it.setComponent(cn);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The activity is started by sending an immutable PendingIntent, and any exception
            // from that is swallowed below.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, it,
                    PendingIntent.FLAG_IMMUTABLE);
            pendingIntent.send();

        } catch (Exception e) {

        }
    }

    /**
     * Static, so it resets only when the process is created again.
     */
    private static boolean booted = false;
}
