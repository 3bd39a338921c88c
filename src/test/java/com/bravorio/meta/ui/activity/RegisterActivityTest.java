package com.bravorio.meta.ui.activity;

import static com.bravorio.meta.TestWaits.toast;
import static com.bravorio.meta.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bravorio.meta.R;
import com.bravorio.meta.app.LauncherApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private RegisterActivity activity;

    @Before
    public void setUp() {
        StandInServer.start();
        shadowOf(LauncherApplication.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(LauncherApplication.getApplication(), RegisterActivity.class).putExtra("type", "findback");
        activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(R.id.et_name_f, "driver01");
        type(R.id.et_password_f, "654321");
        type(R.id.et_email_f, "driver01@mail.example");
        ((CheckBox) activity.findViewById(R.id.cb_btn)).setChecked(true);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theMailedCodeIsSentAndAWrongOneRefused() {
        activity.findViewById(R.id.btn_code).performClick();
        waitFor(() -> "发送成功".equals(toast()));

        type(R.id.et_code_f, "wrong1");
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals("验证码错误！", toast());
    }

    @Test
    public void registeringCreatesTheAccountAndMailsItsDetails() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Intent intent = new Intent(activity, RegisterActivity.class).putExtra("type", "register");
        activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(R.id.et_name, "driver09");
        type(R.id.et_password, "123456");
        type(R.id.et_nick, "小李");
        type(R.id.et_email, "driver09@mail.example");
        ((CheckBox) activity.findViewById(R.id.cb_btn)).setChecked(true);
        activity.findViewById(R.id.btn_register).performClick();
        waitFor(() -> "注册成功！".equals(toast()));
        waitFor(activity::isFinishing);
    }

    @Test
    public void aCodeIsAskedForBeforeOneWasSent() {
        type(R.id.et_code_f, "123456");
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals("请先获取验证码！", toast());
    }
}
