package com.bravorio.meta.http;

import static com.bravorio.meta.TestWaits.findText;
import static com.bravorio.meta.TestWaits.pause;
import static com.bravorio.meta.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.bravorio.meta.bean.WxUserInfo;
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
