/*
 * Runs as a background service that keeps the launcher's floating overlays in step with the stored
 * app settings. On creation and on every MessageEvent it re-reads MetaSet to show or dismiss three
 * EasyFloat windows by tag. When the hijack setting is on and overlay permission is granted, it
 * also adds one invisible 1x1 system window. A main-thread handler polls the theme setting once a
 * second. onDestroy unregisters from EventBus, cancels that poll and removes the 1x1 window.
 */
package com.bravorio.meta.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.bravorio.meta.R;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaStyle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatWindowService extends Service {

    /**
     * True once the 1x1 keep-alive view has been added. Only onDestroy resets it, so the view is
     * added at most once per service instance and stays until then even if the hijack setting is
     * later switched off.
     */
    private boolean isFloatWindowShow = false;

    private View mKeepAliveView;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound: returning null refuses any bind request.
        return null;
    }

    /**
     * Android constructs services on the main thread, so this handler uses the main looper. The
     * theme poll therefore runs on the same thread as the EventBus MAIN callbacks.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        //注册
        EventBus.getDefault().register(this);
        showMusicWindow();
        showKeepAlive();
        Log.i("vijoz","Service启动了");
        // The theme poll starts 15 s after creation and then repeats every second until
        // onDestroy.
        handler.postDelayed(runnable,15*1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A null token matches every pending message, so the one-second poll is cancelled whatever
        // Runnable object is currently queued.
        handler.removeCallbacksAndMessages(null);
        if (mKeepAliveView != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(mKeepAliveView);
            mKeepAliveView = null;
            isFloatWindowShow = false;
        }
    }

    // 每秒检查一次主题模式
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            modeCheck();
            // this::run builds a new Runnable on each pass instead of reposting the same object,
            // which is why onDestroy clears by null token and not by removeCallbacks(runnable).
            handler.postDelayed(this::run, 1000);
        }
    };

    /**
     * Acts only when the stored theme mode is "5": it writes that same value back, saves the
     * AppSet and has MetaStyle reapply the configuration, so the style is reapplied each second
     * while that mode is set. Any other value leaves everything alone.
     */
    private void modeCheck() {
        String themeMode= MetaSet.getAppSet().getThemeMode();
        if(themeMode.equals("5")){
            AppSet appSet = MetaSet.getAppSet();
            appSet.setThemeMode(themeMode);
            MetaSet.saveAppSet(appSet);
            MetaStyle.self().onConfigurationChanged();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start request re-checks the keep-alive window, so a start made after hijack is
        // turned on can add the view that onCreate skipped. The isFloatWindowShow guard stops
        // repeated starts from adding a second one.
        showKeepAlive();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON); // 打开屏幕
        filter.addAction(Intent.ACTION_SCREEN_OFF); // 灭屏
        return super.onStartCommand(intent, flags, startId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any MessageEvent, whatever its tag, triggers a full re-read of the settings on the main
        // thread.
        showMusicWindow();
        showKeepAlive();

    }


    /**
     * Each of the three windows is keyed by its tag: a true setting shows the layout under that
     * tag and false dismisses by the same tag, so each show/dismiss pair must use identical
     * strings. ShowPattern.BACKGROUND makes EasyFloat display them only while the app is in the
     * background.
     */
    private void showMusicWindow() {
        Log.i("vijoz", "更改布局设置1");
        boolean floatMusic = MetaSet.getAppSet().isFloatMusic();
        boolean backgroundShowMenu = MetaSet.getAppSet().isBackgroundShowMenu();
        boolean floatLogo = MetaSet.getAppSet().isFloatLogo();
        if (floatMusic) {
            EasyFloat.with(this)
                    .setLayout(R.layout.float_window_music)
                    .setTag("MusicWindowView")
                    .setGravity(Gravity.RIGHT)
                    .setShowPattern(ShowPattern.BACKGROUND)
                    .show();
        } else {
            EasyFloat.dismiss("MusicWindowView");
        }


        if (backgroundShowMenu) {
            Log.i("vijoz", "更改布局设置2");
            EasyFloat.with(this)
                    .setLayout(R.layout.float_menu)
                    .setTag("buttom")
                    .setGravity(Gravity.BOTTOM)
                    .setDragEnable(false)
                    .setShowPattern(ShowPattern.BACKGROUND)
                    .show();

        } else {
            EasyFloat.dismiss("buttom");
        }
        // Runs whether the menu window was just shown or dismissed.
        EasyFloat.updateFloat("buttom");

        if (floatLogo) {
            EasyFloat.with(this)
                    .setLayout(R.layout.float_logo1)
                    .setTag("floatLogo")
                    .setGravity(Gravity.CENTER_VERTICAL)
                    .setShowPattern(ShowPattern.BACKGROUND)
                    .show();
        } else {
            EasyFloat.dismiss("floatLogo");
        }

    }

    private void showKeepAlive() {
        boolean hijack = MetaSet.getAppSet().isHijack();
        // Returns before touching WindowManager, so the permission check and the layout lookup
        // happen only while hijack is on.
        if(!hijack){
            return;
        }
        // 1 得到窗口管理对象
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        // 2 设置WindowManager的属性，并创建一个窗口，这个窗口就是1像素的小窗口
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // Android O and later require TYPE_APPLICATION_OVERLAY for app-drawn overlays; older
        // releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // Not focusable and not touch-modal, so key input and touches outside the single pixel go
        // to whatever is underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.width = 1;
        params.height = 1;
        params.x = 0;
        params.y = 0;

        //判读悬浮窗权限是否打开
        if (PermissionUtils.isGrantedDrawOverlays()) {
            if (!isFloatWindowShow) {
                //已打开
                View mFloatRootView;
                // The layout is resolved by name at runtime; if no "float_keepalive" layout
                // exists, getIdentifier returns 0 and inflating throws.
                mFloatRootView = LayoutInflater.from(this).inflate(getResources().getIdentifier("float_keepalive", "layout", getPackageName()), null);
                // addView is reached only after the overlay-permission check, since WindowManager
                // refuses overlay windows without it.
                windowManager.addView(mFloatRootView, params);
                mKeepAliveView = mFloatRootView;
                isFloatWindowShow = true;
            }
        }
    }
}
