package com.bravorio.meta.app;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.uitls.SpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The installed launchable apps, split into system and user apps, as type-101 AppEntity lists in
 * the order and with the hide flags the user saved (Gson in MMKV). The getters read the package
 * manager, so callers run them off the UI thread.
 */
public class AppInfoManage {

    private static final String Key_SysApps = "Key_SysApps_v1";
    private static final String Key_UserApps = "Key_UserApps_v1";

    private static final AppInfoManage instance = new AppInfoManage();

    private List<AppEntity> allSystemApps;
    private List<AppEntity> allUserApps;
    private List<AppEntity> showSystemApps;
    private List<AppEntity> showUserApps;

    private AppInfoManage() {
    }

    public static AppInfoManage getInstance() {
        return instance;
    }

    public synchronized List<AppEntity> getAllSystemApps() {
        if (allSystemApps == null) {
            allSystemApps = loadApps(true);
        }
        return new ArrayList<>(allSystemApps);
    }

    public synchronized List<AppEntity> getAllUserApps() {
        if (allUserApps == null) {
            allUserApps = loadApps(false);
        }
        return new ArrayList<>(allUserApps);
    }

    public synchronized List<AppEntity> getShowSystemApps() {
        if (showSystemApps == null) {
            showSystemApps = visible(getAllSystemApps());
        }
        return new ArrayList<>(showSystemApps);
    }

    public synchronized List<AppEntity> getShowUserApps() {
        if (showUserApps == null) {
            showUserApps = visible(getAllUserApps());
        }
        return new ArrayList<>(showUserApps);
    }

    public synchronized void setAllSystemApps(List<AppEntity> apps) {
        allSystemApps = new ArrayList<>(apps);
        showSystemApps = null;
    }

    public synchronized void setAllUserApps(List<AppEntity> apps) {
        allUserApps = new ArrayList<>(apps);
        showUserApps = null;
    }

    public synchronized void setShowSystemApps(List<AppEntity> apps) {
        showSystemApps = new ArrayList<>(apps);
    }

    public synchronized void setShowUserApps(List<AppEntity> apps) {
        showUserApps = new ArrayList<>(apps);
    }

    public void saveLocalSysAllApps(List<AppEntity> apps) {
        SpUtils.putString(Key_SysApps, new Gson().toJson(apps));
    }

    public void saveLocalUserAllApps(List<AppEntity> apps) {
        SpUtils.putString(Key_UserApps, new Gson().toJson(apps));
    }

    /**
     * Sets the hide flag of one app in the full list and stores the list.
     */
    public synchronized void changeVisibiltiy(String packageName, boolean hide, boolean isSystem) {
        List<AppEntity> apps = isSystem ? getAllSystemApps() : getAllUserApps();
        for (AppEntity app : apps) {
            if (app.getPackageName().equals(packageName)) {
                app.setHide(hide);
            }
        }
        if (isSystem) {
            saveLocalSysAllApps(apps);
        } else {
            saveLocalUserAllApps(apps);
        }
    }

    /**
     * Forgets the lists read so far (an app was installed or removed); the next get reads again.
     */
    public synchronized void refresh() {
        allSystemApps = null;
        allUserApps = null;
        showSystemApps = null;
        showUserApps = null;
    }

    private static List<AppEntity> visible(List<AppEntity> apps) {
        List<AppEntity> shown = new ArrayList<>();
        for (AppEntity app : apps) {
            if (!app.isHide()) {
                shown.add(app);
            }
        }
        return shown;
    }

    /**
     * Installed apps first in the saved order with their saved hide flags, then the apps not
     * saved yet by name.
     */
    private static List<AppEntity> loadApps(boolean system) {
        PackageManager pm = LauncherApplication.getApplication().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Map<String, AppEntity> installed = new LinkedHashMap<>();
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        Collections.sort(infos, new ResolveInfo.DisplayNameComparator(pm));
        for (ResolveInfo info : infos) {
            ApplicationInfo appInfo = info.activityInfo.applicationInfo;
            boolean isSystem = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            String pkg = info.activityInfo.packageName;
            if (isSystem == system && !installed.containsKey(pkg)) {
                installed.put(pkg, new AppEntity(101, String.valueOf(info.loadLabel(pm)), "", pkg));
            }
        }
        List<AppEntity> apps = new ArrayList<>();
        for (AppEntity saved : readSaved(system ? Key_SysApps : Key_UserApps)) {
            AppEntity app = installed.remove(saved.getPackageName());
            if (app != null) {
                app.setHide(saved.isHide());
                apps.add(app);
            }
        }
        apps.addAll(installed.values());
        return apps;
    }

    private static List<AppEntity> readSaved(String key) {
        String json = SpUtils.getString(key, "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<AppEntity> saved = new Gson().fromJson(json, new TypeToken<ArrayList<AppEntity>>(){}.getType());
            return saved == null ? new ArrayList<>() : saved;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
