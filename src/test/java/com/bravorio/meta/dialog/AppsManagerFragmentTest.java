package com.bravorio.meta.dialog;

import static com.bravorio.meta.TestWaits.pause;
import static com.bravorio.meta.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.R;
import com.bravorio.meta.app.AppInfoManage;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.ui.activity.SettingsActivity;
import com.bravorio.meta.ui.adapter.AppListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The app drawer sheet (…action.appmanage): a tap launches an app, a long press hides one. */
@RunWith(RobolectricTestRunner.class)
public class AppsManagerFragmentTest {

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theDrawerLaunchesAnAppAndHidesAnother() {
        StandInServer.start();
        for (String pkg : new String[]{"com.example.one", "com.example.two"}) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            shadowOf(pm).addActivityIfNotPresent(main);
            shadowOf(pm).addIntentFilterForActivity(main, filter);
        }
        AppInfoManage.getInstance().refresh();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        MetaUtils.launchInsideApp(activity, "com.bravorio.meta.action.appmanage");
        pause(100);
        AppsManagerFragment drawer = (AppsManagerFragment) activity.getSupportFragmentManager().findFragmentByTag("apps");
        ViewGroup sheet = drawer.getDialog().findViewById(R.id.ll_list_bg);
        // each grid right under its header
        for (int[] pair : new int[][]{{R.id.tv_users, R.id.rv_apps}, {R.id.tv_system, R.id.rv_apps_system}, {R.id.tv_inside, R.id.rv_insideapps}}) {
            assertEquals(sheet.indexOfChild(sheet.findViewById(pair[0])) + 1, sheet.indexOfChild(sheet.findViewById(pair[1])));
        }
        RecyclerView users = drawer.getDialog().findViewById(R.id.rv_apps);
        AppListAdapter adapter = (AppListAdapter) users.getAdapter();
        waitFor(() -> drawer.getDialog().findViewById(R.id.pros).getVisibility() == View.GONE);
        int count = adapter.getItemCount();
        users.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 1200, 800);

        String hidden = adapter.getItem(0).getPackageName();
        users.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        withText(popup.getWindow().getDecorView(), "隐藏").performClick();
        assertEquals(count - 1, adapter.getItemCount());
        for (AppEntity app : AppInfoManage.getInstance().getShowUserApps()) {
            assertFalse(hidden.equals(app.getPackageName()));
        }

        String launched = adapter.getItem(0).getPackageName();
        users.layout(0, 0, 1200, 800);
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(launched, started.getComponent().getPackageName());
    }
}
