package com.bravorio.meta.app;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.bravorio.meta.base.BaseConstantData;
import com.bravorio.meta.dialog.AppUpdateDialog;
import com.bravorio.meta.http.HttpConfigs;
import com.bravorio.meta.model.UpdateBean;
import com.bravorio.meta.uitls.SpUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the update server whether a newer version exists and, when one does, shows AppUpdateDialog.
 * Launcher and SettingsActivity call this on every resume, so the server is asked at most once a
 * day; the last answer and its time are kept in MMKV (BaseConstantData.SPTIME) as an UpdateBean.
 */
public class AppUpdateUtils {

    private static final long CHECK_INTERVAL_MS = 24 * 60 * 60 * 1000L;
    private static final OkHttpClient client = new OkHttpClient();

    public static void showAppUpdateTips(Activity activity) {
        UpdateBean last = readLastCheck();
        long now = System.currentTimeMillis();
        if (last != null && now - last.getUpdateTime() < CHECK_INTERVAL_MS) {
            return;
        }
        String url = HttpConfigs.getUrlUpdate() + "&versionCode=" + AppUtils.getAppVersionCode();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                VersionInfo info;
                try {
                    info = new Gson().fromJson(response.body().string(), VersionInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                boolean isUpdate = info != null && info.code == 1 && info.data != null;
                SpUtils.putString(BaseConstantData.SPTIME, new Gson().toJson(new UpdateBean(isUpdate, now)));
                if (!isUpdate) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    AppUpdateDialog dialog = new AppUpdateDialog(activity);
                    dialog.setUpdateTips(info.data.version, info.data.updatelog, info.data.apkurl);
                    dialog.show();
                });
            }
        });
    }

    private static UpdateBean readLastCheck() {
        String json = SpUtils.getString(BaseConstantData.SPTIME, "");
        if (json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UpdateBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** The update server's answer: code 1 when a newer version exists. */
    private static class VersionInfo {
        int code;
        String msg;
        Data data;

        static class Data {
            String version;
            String updatelog;
            String apkurl;
        }
    }
}
