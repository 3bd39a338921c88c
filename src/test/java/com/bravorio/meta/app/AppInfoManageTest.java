package com.bravorio.meta.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.receiver.AppInstallReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppInfoManageTest {

    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event);
    }

    private static void install(String pkg) {
        ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(launcher);
        shadowOf(pm).addIntentFilterForActivity(launcher, filter);
    }

    private static List<String> packages(List<AppEntity> apps) {
        List<String> names = new ArrayList<>();
        for (AppEntity app : apps) {
            names.add(app.getPackageName());
        }
        return names;
    }

    @Test
    public void savedOrderAndHiddenAppsOutliveAnInstall() throws Exception {
        AppInfoManage manage = AppInfoManage.getInstance();
        manage.refresh();
        install("com.example.alpha");
        install("com.example.beta");
        List<AppEntity> apps = manage.getAllUserApps();
        assertEquals(101, apps.get(0).getType());

        List<AppEntity> reordered = new ArrayList<>();
        reordered.add(apps.get(packages(apps).indexOf("com.example.beta")));
        reordered.add(apps.get(packages(apps).indexOf("com.example.alpha")));
        // As AppCoustomDialog saves the user's order.
        manage.saveLocalUserAllApps(reordered);
        manage.setAllUserApps(reordered);
        manage.changeVisibiltiy("com.example.alpha", true, false);

        install("com.example.gamma");
        EventBus.getDefault().register(this);
        try {
            new AppInstallReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_PACKAGE_ADDED));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events.size());

        List<String> all = packages(manage.getAllUserApps());
        assertEquals(List.of("com.example.beta", "com.example.alpha"), all.subList(0, 2));
        assertTrue(all.contains("com.example.gamma"));
        List<String> shown = packages(manage.getShowUserApps());
        assertTrue(!shown.contains("com.example.alpha") && shown.contains("com.example.beta"));
    }
}
