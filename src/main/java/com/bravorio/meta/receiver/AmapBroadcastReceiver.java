/*
 * Listens for a broadcast carrying KEY_TYPE 10019 and passes its EXTRA_STATE to MetaStyle as a day
 * or night flag, which may switch the app theme.
 */
package com.bravorio.meta.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravorio.meta.self.MetaStyle;

public class AmapBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int keyType = intent.getIntExtra("KEY_TYPE", -1);
        if (keyType == 10019) {
            // The -10999 default matches neither branch, so a broadcast with no state is ignored.
            int state = intent.getIntExtra("EXTRA_STATE", -10999);
            if (state == 37) {
                //白天
                MetaStyle.self().setAmapDay(true);
            } else if (state == 38) {
                //夜晚
                MetaStyle.self().setAmapDay(false);
            }
        }
    }
}
