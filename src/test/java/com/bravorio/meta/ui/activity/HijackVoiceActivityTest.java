package com.bravorio.meta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.R;
import com.bravorio.meta.self.MetaSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class HijackVoiceActivityTest {

    @Test
    public void listsTheCommandsAndTheSwitchSetsHijack() {
        ShadowSettings.setCanDrawOverlays(true);
        HijackVoiceActivity activity = Robolectric.buildActivity(HijackVoiceActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rv);
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("打开高德地图指令", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        CompoundButton hijack = activity.findViewById(R.id.cb_hijack);
        assertFalse(hijack.isChecked());
        hijack.setChecked(true);
        assertTrue(MetaSet.getAppSet().isHijack());
        hijack.setChecked(false);
        assertFalse(MetaSet.getAppSet().isHijack());
    }
}
