package com.bravorio.meta.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwitchTest {

    @Test
    public void tapTogglesAndReportsTheNewState() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.Theme_AppCompat);
        Switch view = new Switch(activity);
        List<Boolean> reported = new ArrayList<>();
        view.setOnCheckedChangeListener((button, isChecked) -> reported.add(isChecked));

        view.performClick();
        assertTrue(view.isChecked());
        view.performClick();
        assertFalse(view.isChecked());
        assertEquals(List.of(true, false), reported);
    }
}
