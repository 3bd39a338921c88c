package com.bravorio.music.engine.controller.play.poweramp;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Sends Poweramp's API_COMMAND intents to the Poweramp package.
 */
public class PowerampAPIHelper {

    public static void sendPAIntent(Context context, Intent intent) {
        sendPAIntent(context, intent, false);
    }

    /**
     * A user command goes to Poweramp's activity for the action, which may start the player from
     * the background; without one, and for the position polls, the intent is a broadcast to the
     * package.
     */
    public static void sendPAIntent(Context context, Intent intent, boolean toActivity) {
        intent.setPackage(PowerampAPI.PACKAGE_NAME);
        if (toActivity) {
            try {
                context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION));
                return;
            } catch (RuntimeException e) {
                Log.e("PowerampAPIHelper", "no activity for " + intent.getAction(), e);
            }
        }
        context.sendBroadcast(intent);
    }
}
