package com.bravorio.meta.app;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.bravorio.meta.base.BaseConstantData;
import com.bravorio.meta.dialog.AppUpdateDialog;
import com.bravorio.meta.http.HttpConfigs;
import com.bravorio.meta.model.UpdateBean;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.music.engine.controller.lyric.HttpUtil;

/**
 * Asks the update server for a newer version and offers it in an {@link AppUpdateDialog}. The
 * last answer is kept (as an {@link UpdateBean} under {@link BaseConstantData#SPTIME}), so the
 * server is asked and the prompt shown at most once a day however often the screens resume.
 */
public class AppUpdateUtils {

    private static final long CHECK_INTERVAL = 24 * 60 * 60 * 1000L;

    private static class VersionAnswer {
        int code;
        String msg;
        Version data;
    }

    private static class Version {
        String version;
        long versionCode;
        String updatelog;
        String apkurl;
    }

    public static void showAppUpdateTips(Activity activity) {
        Gson gson = new Gson();
        UpdateBean last = gson.fromJson(SpUtils.getString(BaseConstantData.SPTIME), UpdateBean.class);
        long now = System.currentTimeMillis();
        if (last != null && now - last.getUpdateTime() < CHECK_INTERVAL && (!last.isUpdate() || last.isDo())) {
            return;
        }
        HttpUtil.get(HttpConfigs.getUrlUpdate() + "&versionCode=" + AppUtils.getAppVersionCode(), response -> {
            VersionAnswer answer;
            try {
                answer = gson.fromJson(response, VersionAnswer.class);
            } catch (RuntimeException e) {
                return;
            }
            if (answer == null || answer.data == null) {
                return;
            }
            boolean newer = answer.data.versionCode > AppUtils.getAppVersionCode();
            UpdateBean checked = new UpdateBean(newer, System.currentTimeMillis());
            if (newer && !activity.isFinishing() && !activity.isDestroyed()) {
                AppUpdateDialog dialog = new AppUpdateDialog(activity);
                dialog.setUpdateTips(answer.data.version, answer.data.updatelog, answer.data.apkurl);
                dialog.show();
                checked.setDo(true);
            }
            SpUtils.putString(BaseConstantData.SPTIME, gson.toJson(checked));
        });
    }
}
