package com.bravorio.meta.ui.activity;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app picker window (named CityPickerActivity in the code): a tap opens the app and closes the window. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerActivityTest {

    @Test
    public void aTappedAppIsLaunchedAndThePickerCloses() {
        ComponentName main = new ComponentName("com.example.gamma", "com.example.gamma.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(main);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
        AppInfoManage.getInstance().refresh();

        CityPickerActivity activity = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        RecyclerView apps = activity.findViewById(R.id.rv_apps);
        waitFor(() -> apps.getAdapter().getItemCount() > 0);
        apps.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1200, 800);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.gamma", started.getComponent().getPackageName());
        assertTrue(activity.isFinishing());
    }
}
