package com.bravorio.meta.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;


import com.bravorio.meta.R;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.meta.view.AmapBackgroundView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AmapPluginTest {

    private static List<Intent> sent(String action) {
        List<Intent> found = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                found.add(intent);
            }
        }
        return found;
    }

    private static void assertRect(Intent intent, String pkg, int x, int y, int w, int h) {
        assertEquals(pkg, intent.getPackage());
        assertEquals(x, intent.getIntExtra("x", -1));
        assertEquals(y, intent.getIntExtra("y", -1));
        assertEquals(w, intent.getIntExtra("w", -1));
        assertEquals(h, intent.getIntExtra("h", -1));
    }

    private AmapBackgroundView frame(Activity activity) {
        AmapBackgroundView frame = new AmapBackgroundView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(600, 400);
        params.leftMargin = 50;
        params.topMargin = 30;
        activity.setContentView(frame, params);
        ShadowLooper.idleMainLooper();
        return frame;
    }

    @Test
    public void vipMapFrameSendsItsRectangleAndCloses() {
        SpUtils.putBoolean(SpUtils.IS_VIP, true);
        SpUtils.putInt(SpUtils.SP_MODLE, 0);
        SpUtils.putString("0_" + SpUtils.SP_APP1, "高德地图&com.autonavi.amapauto");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AmapBackgroundView frame = frame(activity);

        frame.showMap();
        ShadowLooper.idleMainLooper();

        // The map view sits 4 dp inside the frame ("mymap_line" defaults to "1"); w and h carry
        // its right and bottom edges.
        int[] content = new int[2];
        activity.findViewById(android.R.id.content).getLocationOnScreen(content);
        int inset = Math.round(4 * activity.getResources().getDisplayMetrics().density);
        int left = content[0] + 50 + inset;
        int top = content[1] + 30 + inset;
        List<Intent> shown = sent("com.autonavi.plus.showmap");
        assertEquals(1, shown.size());
        assertRect(shown.get(0), "com.autonavi.amapauto", left, top, left + 600 - 2 * inset, top + 400 - 2 * inset);

        frame.hideMap();
        List<Intent> closed = sent("com.autonavi.plus.closemap");
        assertEquals(1, closed.size());
        assertNull(closed.get(0).getPackage());
        assertEquals(View.INVISIBLE, frame.getVisibility());
    }

    @Test
    public void withoutVipTheMapStaysOffWithTheToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        frame(activity).showMap();
        ShadowLooper.idleMainLooper();

        assertEquals("该功能需要VIP会员，请开通VIP会员", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent("com.autonavi.plus.showmap").size());
    }

    @Test
    public void rectangleOnAMapVersion71GoesToBothScreensOfTheSplit() {
        SpUtils.putString("1_" + SpUtils.SP_APP1, "地图&pkg.one");
        SpUtils.putString("1_" + SpUtils.SP_APP2, "pkg.two");
        SpUtils.putInt("1_" + SpUtils.SP_APP2_WIDTH, 800);
        SpUtils.putInt("1_" + SpUtils.SP_APP2_PACING, 20);

        AmapPlugin.showMap(RuntimeEnvironment.getApplication(), 100, 50, 1000, 500);

        List<Intent> shown = sent("com.autonavi.plus.showmap");
        assertEquals(2, shown.size());
        assertRect(shown.get(0), "pkg.one", 100, 50, 900, 500);
        assertRect(shown.get(1), "pkg.two", 920, 50, 1000, 500);
    }
}
