package com.bravorio.meta.ui.activity;

import static com.bravorio.meta.TestWaits.toast;
import static com.bravorio.meta.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.Settings;
import android.widget.EditText;

import com.bravorio.meta.R;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.uitls.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    @Before
    public void setUp() {
        StandInServer.start();
        LauncherApplication app = LauncherApplication.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @Test
    public void aCardKeyIsRefused() {
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_kami)).setText("KM-2025-7F3A9C");
        activity.findViewById(R.id.btn_bind).performClick();
        waitFor(() -> "卡密不存在或已被使用".equals(toast()));
        assertFalse(activity.isFinishing());
        assertEquals("", SpUtils.getString(SpUtils.kamiKey));
    }

    @Test
    public void aTooShortKeyIsNotSent() {
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_kami)).setText(" ab ");
        activity.findViewById(R.id.btn_bind).performClick();
        assertEquals("卡密信息至少3位！", toast());
    }
}
