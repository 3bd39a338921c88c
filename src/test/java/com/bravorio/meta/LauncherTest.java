package com.bravorio.meta;

import static com.bravorio.meta.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.entity.PluginEntity;
import com.bravorio.meta.entity.StartAppEntity;
import com.bravorio.meta.entity.ViewLocationEntity;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.service.FloatWindowService;
import com.bravorio.meta.ui.activity.CalendarActivity;
import com.bravorio.meta.ui.activity.LoginActivity;
import com.bravorio.meta.ui.activity.SettingsActivity;
import com.bravorio.meta.ui.activity.SplashActivity;
import com.bravorio.meta.ui.fragment.LauncherModeCustomFragment;
import com.bravorio.meta.ui.fragment.LauncherModeNormalFragment;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.music.engine.utils.SPUtils;
import com.blankj.utilcode.util.GsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import skin.support.SkinCompatManager;
import standin.StandInServer;

/** The desktop from the start: Launcher as the manifest's LAUNCHER activity opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h600dp-land")
public class LauncherTest {

    private static final String NAV = "com.example.nav";
    private Application app;

    @Before
    public void setUp() {
        // The AMap location SDK's own cloud calls go to a closed local port.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstRunShowsTheWizardThenTheDesktopAndNotAgain() {
        Robolectric.buildActivity(Launcher.class).setup();
        Intent wizard = nextStarted();
        assertEquals(SplashActivity.class.getName(), wizard.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, wizard).setup().get();
        splash.findViewById(R.id.btn_shart).performClick();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.setup3).getVisibility());
        // back from the permissions goes to the welcome (page 2 has no view)
        splash.onBackPressed();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.setup1).getVisibility());
        splash.findViewById(R.id.btn_shart).performClick();
        splash.findViewById(R.id.next3).performClick();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.setup4).getVisibility());
        splash.findViewById(R.id.next4).performClick();
        assertEquals(Launcher.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(MetaSet.isFirst());

        Robolectric.buildActivity(Launcher.class).setup();
        assertNull(nextStarted());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void normalDesktopShowsTheMenuBarWithTheDefaultMenus() {
        MetaSet.saveWeatherCode("999999");
        Launcher launcher = desktop();
        assertTrue(content(launcher) instanceof LauncherModeNormalFragment);
        RecyclerView rv = content(launcher).getView().findViewById(R.id.rv);
        assertEquals(MetaSet.getMenus().size(), rv.getAdapter().getItemCount());
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals(103, rv.getAdapter().getItemViewType(0));
        assertEquals(203, rv.getAdapter().getItemViewType(1));
        assertTrue(rv.getChildCount() > 0);
        // the cards' and apps' texts, the weather card's retry among them, are not cut off by the bar
        waitFor(() -> rv.findViewById(R.id.weather_h_con).isShown());
        idle(10);
        assertWhole(rv, rv);
    }

    private static void assertWhole(View view, View bar) {
        if (view instanceof TextView && ((TextView) view).length() > 0 && view.isShown()) {
            int[] at = new int[2];
            int[] barAt = new int[2];
            view.getLocationInWindow(at);
            bar.getLocationInWindow(barAt);
            int width = view.getWidth();
            int height = view.getHeight();
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            assertTrue(((TextView) view).getText() + " cut off", view.getMeasuredWidth() <= width
                    && view.getMeasuredHeight() <= height && at[1] + height <= barAt[1] + bar.getHeight());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertWhole(((ViewGroup) view).getChildAt(i), bar);
            }
        }
    }

    @Test
    public void customDesktopLayoutIsDraggedSavedAndRestored() {
        AppSet set = MetaSet.getAppSet();
        set.setDesktopShowMode("2");
        set.setNormalShowMusic(true);
        MetaSet.saveAppSet(set);
        MetaSet.saveMenus(new ArrayList<>(Arrays.asList(
                new AppEntity(102, "桌面设置", "menu_settings", "com.bravorio.meta.action.set"))));
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        idle(1500);
        Fragment custom = content(controller.get());
        assertTrue(custom instanceof LauncherModeCustomFragment);
        View root = custom.getView();
        RecyclerView rv = root.findViewById(R.id.rv);

        View menu = root.findViewById(R.id.fl_menu_dragview);
        int menuTop = menu.getTop();
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_save).getVisibility());
        FrameLayout music = root.findViewById(R.id.music_window);
        View handle = music.findViewById(R.id.bottom_drop);
        touch(handle, MotionEvent.ACTION_DOWN, 10, 10);
        touch(handle, MotionEvent.ACTION_MOVE, 110, 60);
        touch(handle, MotionEvent.ACTION_UP, 110, 60);
        idle(100);
        assertEquals(menuTop, menu.getTop());
        assertEquals(116, music.getLeft());
        int top = music.getTop();
        root.findViewById(R.id.btn_save).performLongClick();
        ViewLocationEntity saved = GsonUtils.fromJson(SpUtils.getString("musicLayoutParams", ""), ViewLocationEntity.class);
        assertEquals(116, saved.getLeft());
        assertEquals(top, saved.getTop());
        controller.pause().stop().destroy();

        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        idle(1500);
        View restored = content(again).getView().findViewById(R.id.music_window);
        assertEquals(116, restored.getLeft());
        assertEquals(top, restored.getTop());
        assertEquals(menuTop, content(again).getView().findViewById(R.id.fl_menu_dragview).getTop());
    }

    @Test
    public void menuTapsLaunchAnAppAnInsideScreenHomeAndAPlugin() {
        installApp(NAV);
        AppSet set = MetaSet.getAppSet();
        set.setNormalShowMusic(true);
        MetaSet.saveAppSet(set);
        MetaSet.saveMenus(new ArrayList<>(Arrays.asList(
                new AppEntity(101, "Nav", "", NAV),
                new AppEntity(102, "日历", "menu_calendar", "com.bravorio.meta.action.calendar"),
                new AppEntity(103, "主页", "menu_home", "com.bravorio.meta.action.appinsidefunction.home"),
                new AppEntity(104, new PluginEntity(201, "音乐")))));
        Launcher launcher = desktop();
        View root = content(launcher).getView();
        RecyclerView rv = root.findViewById(R.id.rv);
        View music = root.findViewById(R.id.music_window);

        tap(rv, 0);
        assertEquals(NAV, nextStarted().getComponent().getPackageName());
        tap(rv, 1);
        assertEquals(CalendarActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(View.VISIBLE, music.getVisibility());
        tap(rv, 2);
        assertEquals(View.GONE, music.getVisibility());
        tap(rv, 3);
        assertEquals(View.VISIBLE, music.getVisibility());
    }

    @Test
    public void drawerSettingsGoThroughTheLoginGate() {
        Launcher launcher = desktop();
        launcher.findViewById(R.id.ll_setting).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        SpUtils.putString(SpUtils.login_token, "{\"msg\":\"获取成功\",\"data\":{\"token\":\"t1\",\"head_pic\":\"\"}}");
        LauncherApplication.getApplication().setLoginState(true);
        launcher.findViewById(R.id.ll_setting).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void autoStartPlanOpensItsAppsAfterTheirDelaysAndComesBack() {
        installApp(NAV);
        MetaSet.saveAppStart(new ArrayList<>(Arrays.asList(new StartAppEntity("Nav", NAV, 2))));
        desktop();
        idle(1900);
        assertNull(nextStarted());
        idle(200);
        assertEquals(NAV, nextStarted().getComponent().getPackageName());
        idle(2000);
        assertEquals(Launcher.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void dayAndNightFollowEachThemeMode() {
        Launcher launcher = desktop();
        theme(launcher, "2");
        assertEquals("", skin());
        theme(launcher, "3");
        assertEquals("night", skin());
        CardView tile = launcher.findViewById(R.id.scv);
        assertEquals(launcher.getColor(R.color.card_bg_night), tile.getCardBackgroundColor().getDefaultColor());
        theme(launcher, "2");
        assertEquals(launcher.getColor(R.color.card_bg), tile.getCardBackgroundColor().getDefaultColor());
        RuntimeEnvironment.setQualifiers("+night");
        theme(launcher, "1");
        assertEquals("night", skin());
        RuntimeEnvironment.setQualifiers("+notnight");
        theme(launcher, "1");
        assertEquals("", skin());

        theme(launcher, "4");
        app.sendBroadcast(new Intent("AUTONAVI_STANDARD_BROADCAST_SEND").putExtra("KEY_TYPE", 10019).putExtra("EXTRA_STATE", 38));
        idle(10);
        assertEquals("night", skin());
        app.sendBroadcast(new Intent("AUTONAVI_STANDARD_BROADCAST_SEND").putExtra("KEY_TYPE", 10019).putExtra("EXTRA_STATE", 37));
        idle(10);
        assertEquals("", skin());

        SPUtils.putAnyCommit("ligthTimeCustom", "00:00:00");
        SPUtils.putAnyCommit("nightTimeCustom", "00:00:00");
        theme(launcher, "5");
        assertEquals("night", skin());
        SPUtils.putAnyCommit("nightTimeCustom", "23:59:59");
        theme(launcher, "5");
        assertEquals("", skin());
    }

    @Test
    public void installingOrRemovingAnAppRefreshesTheDesktop() {
        Launcher launcher = desktop();
        Fragment before = content(launcher);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + NAV)));
        idle(10);
        Fragment added = content(launcher);
        assertNotSame(before, added);
        // the replaced desktop no longer rebuilds on events
        assertFalse(EventBus.getDefault().isRegistered(before));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + NAV)));
        idle(10);
        assertNotSame(added, content(launcher));
    }

    @Test
    public void floatingMusicMenuAndLogoFollowTheSettings() {
        ShadowSettings.setCanDrawOverlays(true);
        WindowManager wm = (WindowManager) app.getSystemService(Application.WINDOW_SERVICE);
        int none = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size();
        AppSet set = MetaSet.getAppSet();
        set.setFloatMusic(true);
        set.setBackgroundShowMenu(true);
        set.setFloatLogo(true);
        MetaSet.saveAppSet(set);
        ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class).create();
        assertEquals(none + 3, ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size());

        set.setFloatMusic(false);
        set.setBackgroundShowMenu(false);
        set.setFloatLogo(false);
        MetaSet.saveAppSet(set);
        EventBus.getDefault().post(new com.bravorio.meta.event.MessageEvent(1));
        assertEquals(none, ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size());
        service.destroy();
    }

    @Test
    public void withGesturesOnTapsStartAppsAndTwoFingerSwipesSaveFullscreen() {
        installApp(NAV);
        AppSet set = MetaSet.getAppSet();
        set.setOpenShoushi(true);
        MetaSet.saveAppSet(set);
        MetaSet.saveMenus(new ArrayList<>(Arrays.asList(new AppEntity(101, "Nav", "", NAV))));
        Launcher launcher = desktop();
        View window = launcher.getWindow().getDecorView();
        View strip = launcher.findViewById(R.id.rl_content);
        assertEquals(View.VISIBLE, strip.getVisibility());
        View item = ((RecyclerView) content(launcher).getView().findViewById(R.id.rv)).getChildAt(0);
        int[] at = new int[2];
        item.getLocationInWindow(at);
        touch(window, MotionEvent.ACTION_DOWN, at[0] + 20, at[1] + 20);
        touch(window, MotionEvent.ACTION_UP, at[0] + 20, at[1] + 20);
        idle(10);
        assertEquals(NAV, nextStarted().getComponent().getPackageName());
        drag(window, 600, 20, 610, 560);
        assertTrue(MetaSet.getAppSet().isFullscreen());
        drag(strip, 600, 560, 610, 20);
        assertFalse(MetaSet.getAppSet().isFullscreen());
    }

    @Test
    public void destroyedBeforeResumeLeavesNoReceiverOrSubscriber() {
        MetaSet.setFirst(false);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).create().start();
        controller.stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(wrapper -> wrapper.getIntentFilter().hasAction("AUTONAVI_STANDARD_BROADCAST_SEND")
                        && wrapper.getBroadcastReceiver().getClass().getEnclosingClass() == Launcher.class));
    }

    private Launcher desktop() {
        MetaSet.setFirst(false);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle(10);
        return launcher;
    }

    private static Fragment content(Launcher launcher) {
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(10);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Two fingers, 100 px apart, from (x0, y0) to (x1, y1). */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 1, x0, y0));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 2, x0, y0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 10 + step * 16, 2,
                    x0 + (x1 - x0) * step / 4, y0 + (y1 - y0) * step / 4));
        }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80, 2, x1, y1));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 90, 1, x1, y1));
    }

    private static MotionEvent event(int action, long time, int fingers, float x, float y) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x + i * 100;
            coords[i].y = y;
        }
        return MotionEvent.obtain(0, time, action, fingers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    private static void theme(Launcher launcher, String mode) {
        AppSet set = MetaSet.getAppSet();
        set.setThemeMode(mode);
        MetaSet.saveAppSet(set);
        launcher.onConfigurationChanged(new Configuration(launcher.getResources().getConfiguration()));
    }

    private static String skin() {
        return SkinCompatManager.getInstance().getCurSkinName();
    }

    private void installApp(String pkg) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }
}
