package com.bravorio.meta.http;

import static com.bravorio.meta.TestWaits.findText;
import static com.bravorio.meta.TestWaits.pause;
import static com.bravorio.meta.TestWaits.toast;
import static com.bravorio.meta.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;
import android.view.View;

import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.bean.WxUserInfo;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.ui.activity.LoginActivity;
import com.bravorio.meta.ui.activity.SettingsActivity;
import com.bravorio.meta.uitls.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @Test
    public void theAnnouncementPopsUpUntilTheUserSaysNotAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NetworkUtils.getKamiTipInfo(15, activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        View content = popup.getWindow().getDecorView();
        assertNotNull(findText(content, "公告"));
        findText(content, "不再显示").performClick();
        assertFalse(popup.isShowing());

        NetworkUtils.getKamiTipInfo(15, activity);
        pause(1000);
        assertSame(popup, ShadowDialog.getLatestDialog());
    }

    /** The program starts again with a login kept from an earlier run, and Settings is asked for. */
    private static Activity restartAndOpenSettings(String token) {
        LauncherApplication app = LauncherApplication.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        SpUtils.putString(SpUtils.login_token, "{\"msg\":\"获取成功\",\"data\":{\"user_id\":\"10001\",\"token\":\"" + token + "\"}}");
        app.onCreate();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MetaUtils.launchInsideApp(activity, "com.bravorio.meta.action.set");
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        return activity;
    }

    @Test
    public void aKeptLoginTheServerStillKnowsStaysInSettings() {
        Activity activity = restartAndOpenSettings("standin-token-10001");
        waitFor(() -> SpUtils.getString(SpUtils.login_token).contains("小明"));
        pause(200);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(LauncherApplication.getApplication().isLoginState());
    }

    @Test
    public void aKeptLoginTheServerDroppedGoesBackToLogin() {
        Activity activity = restartAndOpenSettings("dropped-token");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(LauncherApplication.getApplication().isLoginState());
        assertEquals("登录验证失败，请重新登录！", toast());
    }

    @Test
    public void aRefusedLoginReachesTheTypedCallbackAsAFailure() {
        List<Object[]> answers = new ArrayList<>();
        NetworkUtils.getWxUserInfo(new NetworkCallback2<WxUserInfo.WxUser>() {
            @Override
            public void callback(boolean isSuccess, String msg, WxUserInfo.WxUser data) {
                answers.add(new Object[]{isSuccess, data});
            }
        }, "standin-code-10001", "no-such-scene");
        waitFor(() -> !answers.isEmpty());
        assertEquals(false, answers.get(0)[0]);
        assertNull(answers.get(0)[1]);
        assertEquals("", SpUtils.getString(SpUtils.login_token));
    }
}
