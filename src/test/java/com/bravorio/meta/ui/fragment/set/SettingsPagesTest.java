package com.bravorio.meta.ui.fragment.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.bravorio.meta.R;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.event.MusicEvent;
import com.bravorio.meta.event.WeatherEvent;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.HomeMenuSet;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MusicSet;
import com.bravorio.meta.ui.activity.SettingsActivity;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.meta.view.Switch;
import com.bravorio.music.engine.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** Each new settings page, opened from the hub's menu: its controls save and post their events. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    private final List<Object> events = new ArrayList<>();
    private SettingsActivity activity;

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        StandInServer.start();
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private View open(int index) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.vertical_menu)).getChildAt(0);
        rows.getChildAt(index == 0 ? 6 : 0).performClick();
        rows.getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        events.clear();
        return page.getView();
    }

    private static void tab(View root, int id, int index) {
        ((ViewGroup) root.findViewById(id)).getChildAt(index).performClick();
    }

    private long count(Class<?> type) {
        return events.stream().filter(type::isInstance).count();
    }

    @Test
    public void desktopPageSavesModesSwitchesScalesAndCustomTimes() {
        View root = open(0);
        tab(root, R.id.tcv_select, 1);
        tab(root, R.id.tcv_select_music, 1);
        tab(root, R.id.tcv_theme, 4);
        ((Switch) root.findViewById(R.id.switch_logo)).setChecked(true);
        ((Switch) root.findViewById(R.id.switch_htxsmenu)).setChecked(true);
        AppSet set = MetaSet.getAppSet();
        assertEquals("9", set.getDesktopShowMode());
        assertEquals("2", set.getMusicLocationMode());
        assertEquals("5", set.getThemeMode());
        assertTrue(set.isFloatLogo() && set.isBackgroundShowMenu());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_custom_time).getVisibility());
        assertEquals(4, count(MessageEvent.class));

        events.clear();
        ((SeekBar) root.findViewById(R.id.seekBar_weather)).setProgress(70);
        ((SeekBar) root.findViewById(R.id.seekBar_sf)).setProgress(0);
        ((SeekBar) root.findViewById(R.id.seekBar_menu_tmd)).setProgress(128);
        assertEquals(80, MetaSet.getAppSet().getShowWeatherScale());
        assertEquals(10, MetaSet.getAppSet().getScreenSize());
        assertEquals(128, HomeMenuSet.get().getAlpha());
        assertEquals(WeatherEvent.flag_changeSize, ((WeatherEvent) events.get(0)).flag);

        ((EditText) root.findViewById(R.id.et_light_time)).setText("7:00");
        root.findViewById(R.id.yesBtn).performClick();
        assertEquals("05:00:00", SPUtils.getAnyByKey("ligthTimeCustom", "05:00:00"));
        ((EditText) root.findViewById(R.id.et_light_time)).setText("07:30:00");
        root.findViewById(R.id.yesBtn).performClick();
        assertEquals("07:30:00", SPUtils.getAnyByKey("ligthTimeCustom", ""));
    }

    @Test
    @Config(qualifiers = "w1200dp-h600dp-land")
    public void pagesTallerThanTheScreenScrollToTheirLastControl() {
        int[][] lastOfPage = {{0, R.id.btn_update_app}, {2, R.id.tcv_videonxr}, {3, R.id.tv_nightAuthorColor}, {4, R.id.btn_save}};
        for (int[] page : lastOfPage) {
            View last = open(page[0]).findViewById(page[1]);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
            int[] at = new int[2];
            last.getLocationInWindow(at);
            assertTrue(at[1] + last.getHeight() <= activity.findViewById(R.id.settings).getHeight());
        }
    }

    @Test
    public void immersionPageSavesBarsAndMapMargin() {
        View root = open(5);
        ((Switch) root.findViewById(R.id.switch_full)).setChecked(true);
        ((Switch) root.findViewById(R.id.switch_mbl)).setChecked(true);
        ((EditText) root.findViewById(R.id.et_maptopnum)).setText("abc");
        root.findViewById(R.id.btn_savemapnum).performClick();
        ((EditText) root.findViewById(R.id.et_maptopnum)).setText("36");
        root.findViewById(R.id.btn_savemapnum).performClick();
        AppSet set = MetaSet.getAppSet();
        assertTrue(set.isFullscreen() && set.isShowBlur());
        assertEquals(36, set.getMapTopNum());
        assertEquals(3, count(MessageEvent.class));
    }

    @Test
    public void musicPageSavesSizesAndPostsTheirEventTypes() {
        View root = open(3);
        ((Switch) root.findViewById(R.id.switch_floatmusic)).setChecked(true);
        ((SeekBar) root.findViewById(R.id.seekBar_fm)).setProgress(60);
        ((SeekBar) root.findViewById(R.id.seekBar_fm_yx)).setProgress(80);
        ((SeekBar) root.findViewById(R.id.seekBar_fm_xf)).setProgress(100);
        ((SeekBar) root.findViewById(R.id.seekBar_lyc)).setProgress(8);
        assertTrue(MetaSet.getAppSet().isFloatMusic());
        MusicSet set = MusicSet.get();
        assertEquals(100, set.getCoverSize());
        assertEquals(120, set.getCoverSize_yx());
        assertEquals(140, set.getCoverSize_xf());
        assertEquals(18, set.getFontSize());
        List<Integer> types = new ArrayList<>();
        events.stream().filter(e -> e instanceof MusicEvent).forEach(e -> types.add(((MusicEvent) e).type));
        assertEquals(List.of(1, 2, 3, 0), types);
        assertEquals(1, count(MessageEvent.class));
    }

    @Test
    public void labsPageSavesSplitScreenAppsWidthsAndMapVersion() {
        View root = open(4);
        tab(root, R.id.tcv_layout, 1);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_app2).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_app3).getVisibility());
        ((SeekBar) root.findViewById(R.id.sb_width2)).setProgress(800);
        ((SeekBar) root.findViewById(R.id.sb_pacing2)).setProgress(20);
        tab(root, R.id.tcv_map, 1);
        root.findViewById(R.id.btn_save).performClick();
        assertEquals(1, SpUtils.getInt(SpUtils.SP_MODLE, 0));
        assertEquals(800, SpUtils.getInt("1_" + SpUtils.SP_APP2_WIDTH, 0));
        assertEquals(20, SpUtils.getInt("1_" + SpUtils.SP_APP2_PACING, 0));
        assertEquals("7.5", MetaSet.getMapVersion());
        assertEquals(1, count(MessageEvent.class));
    }

    @Test
    public void hijackPageSavesTheSwitchWithOverlayPermission() {
        View root = open(7);
        Switch hijack = root.findViewById(R.id.cb_hijack);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        hijack.setChecked(true);
        assertTrue(MetaSet.getAppSet().isHijack());
        hijack.setChecked(false);
        assertFalse(MetaSet.getAppSet().isHijack());
        assertEquals(2, count(MessageEvent.class));
    }

    @Test
    public void pluginPageSavesTheCityAndAsksForItsWeather() {
        View root = open(10);
        root.findViewById(R.id.btn_setcity).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText input = (EditText) org.robolectric.Shadows.shadowOf(dialog).getView();
        input.setText("330100");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("330100", MetaSet.getWeatherCode());
        assertTrue(events.stream().anyMatch(e -> e instanceof WeatherEvent
                && ((WeatherEvent) e).flag == WeatherEvent.flag_changeCity));
    }

    @Test
    public void permissionsPageShowsWhatIsGranted() {
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View root = open(8);
        assertEquals("已授予", ((android.widget.TextView) root.findViewById(R.id.p_sdcard)).getText().toString());
        // Android 13 and later grant the media permissions instead
        org.robolectric.Shadows.shadowOf(activity.getApplication()).denyPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        root = open(8);
        assertEquals("已授予", ((android.widget.TextView) root.findViewById(R.id.p_sdcard)).getText().toString());
        assertEquals("授予", ((android.widget.TextView) root.findViewById(R.id.p_location)).getText().toString());
        assertEquals("授予", ((android.widget.TextView) root.findViewById(R.id.p_folat)).getText().toString());
    }

    @Test
    public void gesturePageSavesTheSwitch() {
        View root = open(6);
        ((Switch) root.findViewById(R.id.switch_shoushi)).setChecked(!MetaSet.getAppSet().isOpenShoushi());
        assertEquals(((Switch) root.findViewById(R.id.switch_shoushi)).isChecked(), MetaSet.getAppSet().isOpenShoushi());
        assertEquals(1, count(MessageEvent.class));
    }

    @Test
    public void desktopPageTakesTheVipStateFromTheSignedInUsersRecord() {
        SpUtils.putBoolean(SpUtils.IS_VIP, true);
        SpUtils.putString(SpUtils.login_token, "{\"msg\":\"登录成功\",\"data\":{\"user_id\":\"7\",\"nickname\":\"u\","
                + "\"viptime\":" + (System.currentTimeMillis() - 1000) + ",\"sviptime\":-2,\"level\":1}}");
        View root = open(0);
        assertFalse(SpUtils.getBoolean(SpUtils.IS_VIP, true));
        assertEquals(View.GONE, root.findViewById(R.id.iv_vip).getVisibility());
        assertEquals("开通VIP", ((android.widget.TextView) root.findViewById(R.id.bt_vip)).getText().toString());
    }
}
