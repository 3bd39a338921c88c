package com.bravorio.meta.weight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.R;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.ui.activity.CalendarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BottomMenuViewTest {

    public static void installLauncherApp(String pkg) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(main, filter);
    }

    @Test
    public void menuOpensAnAppAndAnInsideScreen() throws Exception {
        installLauncherApp("com.example.maps");
        ArrayList<AppEntity> menus = new ArrayList<>();
        menus.add(new AppEntity(101, "地图", "", "com.example.maps"));
        menus.add(new AppEntity(102, "日历", "", "com.bravorio.meta.action.calendar"));
        MetaSet.saveMenus(menus);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomMenuView bar = new BottomMenuView(activity);
        activity.setContentView(bar);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Hidden until the "show" card is tapped (nothing stored yet).
        RecyclerView list = bar.findViewById(R.id.rv_menu);
        assertEquals(View.GONE, list.getVisibility());
        bar.findViewById(R.id.show).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getChildCount());

        list.getChildAt(0).performClick();
        Intent app = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.maps", app.getComponent().getPackageName());

        list.getChildAt(1).performClick();
        Intent inside = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), inside.getComponent().getClassName());
    }
}
