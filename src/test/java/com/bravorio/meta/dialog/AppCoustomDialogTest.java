package com.bravorio.meta.dialog;

import static com.bravorio.meta.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.R;
import com.bravorio.meta.app.AppInfoManage;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.ui.activity.SettingsActivity;
import com.bravorio.meta.ui.adapter.ConstomAppListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The drawer's order and visibility editor: drag reorders, a tap hides, Save keeps both. */
@RunWith(RobolectricTestRunner.class)
public class AppCoustomDialogTest {

    private static void install(String pkg) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(main);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void reorderedAndHiddenAppsAreSaved() {
        StandInServer.start();
        install("com.example.one");
        install("com.example.two");
        AppInfoManage.getInstance().refresh();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppCoustomDialog dialog = new AppCoustomDialog(activity);
        dialog.show();
        RecyclerView users = dialog.findViewById(R.id.rv_apps);
        ConstomAppListAdapter adapter = (ConstomAppListAdapter) users.getAdapter();
        waitFor(() -> dialog.findViewById(R.id.pros).getVisibility() == View.GONE);
        int last = adapter.getItemCount() - 1;
        String first = adapter.getItem(0).getPackageName();

        adapter.dataMove(0, last);
        users.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 1200, 800);
        users.findViewHolderForAdapterPosition(last).itemView.performClick();
        dialog.findViewById(R.id.tv_sava).performClick();
        AppInfoManage.getInstance().refresh();

        List<String> order = new ArrayList<>();
        for (AppEntity app : AppInfoManage.getInstance().getAllUserApps()) {
            order.add(app.getPackageName());
        }
        assertEquals(first, order.get(last));
        assertTrue(AppInfoManage.getInstance().getAllUserApps().get(last).isHide());
        assertEquals(last, AppInfoManage.getInstance().getShowUserApps().size());
    }
}
