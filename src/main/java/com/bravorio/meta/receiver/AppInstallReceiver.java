package com.bravorio.meta.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravorio.meta.app.AppInfoManage;
import com.bravorio.meta.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by Launcher for PACKAGE_ADDED/REPLACED/REMOVED: the app lists are read again and the
 * desktop rebuilt.
 */
public class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppInfoManage.getInstance().refresh();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));
    }
}
