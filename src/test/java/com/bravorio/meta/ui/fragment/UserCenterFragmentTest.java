package com.bravorio.meta.ui.fragment;

import static com.bravorio.meta.TestWaits.get;
import static com.bravorio.meta.TestWaits.pause;
import static com.bravorio.meta.TestWaits.toast;
import static com.bravorio.meta.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravorio.meta.R;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.http.HttpConfigs;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.meta.wallpaper.PayVIPDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    private final List<MessageEvent> events = new ArrayList<>();
    private AppCompatActivity activity;

    @Subscribe
    public void onMessage(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        StandInServer.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Signs in on the login server with a WeChat code and keeps the answer, as NetworkUtils does. */
    private static void login(String code) throws Exception {
        String root = "https://login.example/index.php?m=api&c=v1.AppLogin&a=";
        String scene = JsonParser.parseString(get(HttpConfigs.url(root + "getAuthParams")))
                .getAsJsonObject().getAsJsonObject("data").get("scene_id").getAsString();
        SpUtils.putString(SpUtils.login_token, get(HttpConfigs.url(root + "authCallback&code=" + code + "&scene_id=" + scene)));
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private void open() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, UserCenterFragment.newInstance()).commitNow();
        waitFor(() -> text(R.id.tv_price3).getText().toString().startsWith("￥"));
    }

    @Test
    public void showsProfileLevelAndPrices() throws Exception {
        login("standin-code-10002");
        // the sign-in stand-in grants no VIP: a VIP record is the test's own
        JsonObject record = JsonParser.parseString(SpUtils.getString(SpUtils.login_token)).getAsJsonObject();
        record.getAsJsonObject("data").addProperty("viptime", System.currentTimeMillis() + 86_400_000L);
        SpUtils.putString(SpUtils.login_token, record.toString());
        open();
        assertEquals("用户ID:10002      昵称:小红", text(R.id.tv_user_id).getText().toString());
        assertEquals("续费VIP", text(R.id.bt_vip).getText().toString());
        ImageView level = activity.findViewById(R.id.iv_vip_type);
        assertEquals(R.drawable.vip1, shadowOf(level.getDrawable()).getCreatedFromResId());
        assertEquals("VIP月卡", text(R.id.tv_price1_title).getText().toString());
        assertEquals("￥15.00", text(R.id.tv_price1).getText().toString());
        assertEquals("￥198.00", text(R.id.tv_price3).getText().toString());
    }

    @Test
    public void buyingVipShowsThePayQrAndStaysUnpaid() throws Exception {
        login("test-code-buyer");
        open();
        activity.findViewById(R.id.ll_pay_vip2).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof PayVIPDialog);
        PayVIPDialog pay = (PayVIPDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        ShadowLooper.idleMainLooper();
        assertNotNull(((ImageView) pay.getDialog().findViewById(R.id.iv_qrcode)).getDrawable());
        assertEquals("VIP年卡", ((TextView) pay.getDialog().findViewById(R.id.tv_tp)).getText().toString());

        // the payment is asked after every 5 s, 12 times; the stand-in pay centre never reports it paid
        for (int i = 0; i < 13; i++) {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            pause(150);
        }
        assertEquals("支付结果超时", toast());
        assertFalse(pay.isAdded());
        assertEquals(0, JsonParser.parseString(SpUtils.getString(SpUtils.login_token))
                .getAsJsonObject().getAsJsonObject("data").get("viptime").getAsLong());
    }

    @Test
    public void logoutClearsTheToken() throws Exception {
        login("test-code-leaver");
        open();
        activity.findViewById(R.id.bt_exit).performClick();
        waitFor(() -> SpUtils.getString(SpUtils.login_token).isEmpty());
        pause(50);
        assertEquals(1, events.size());
        assertEquals(MessageEvent.Event_Tag_Refresh_Desktop, events.get(0).getEventTag());
    }
}
