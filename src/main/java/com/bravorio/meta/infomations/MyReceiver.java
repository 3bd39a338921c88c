package com.bravorio.meta.infomations;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

public class MyReceiver extends BroadcastReceiver {

    public interface DataCallback {
        public void CallBack(String code);
    }

    private DataCallback callback;

    public void setCallback(DataCallback callback) {
        this.callback = callback;
    }

    public static String action = "com.android.updatas.services";
    public static String cmd = "login_info_command";
    private Activity activity;

    public void send(String data) {
        Intent intent = new Intent(action);
        intent.putExtra(cmd, data);
        activity.sendBroadcast(intent);
    }

    public MyReceiver(Activity activity) {
        super();
        this.activity = activity;
        IntentFilter filter = new IntentFilter(action);

        // 注册广播
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("获取到到数据：scannerdata", "");
        if (action.equals(intent.getAction())) {
            String test = intent.getStringExtra(cmd);
            if (test ==null || test.isEmpty()){
                return;
            }
            if (callback != null) {
                callback.CallBack(test);
            }
            Log.i("获取到到数据：scannerdata", test);
        }
    }

    public void unRegister() {
        activity.unregisterReceiver(this);
    }
}
