/*
 * Acts as the home-screen activity. initView applies the saved settings in AppSet: bar visibility,
 * the gesture area, the blurred status-bar strip, the desktop fragment, the map top margin, a
 * delayed floating logo and the user avatar. It also schedules startup tasks and registers
 * receivers for package changes and map day/night broadcasts. initDesktop runs again whenever a
 * MessageEvent arrives, so it is written to tolerate repeats. The static mActivity holds this
 * instance only between onResume and onPause, and onDestroy releases what initView registered.
 */
package com.bravorio.meta;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.window.EasyWindow;
import com.bravorio.meta.app.AppUpdateUtils;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.bean.WxUserInfo;
import com.bravorio.meta.databinding.LauncherBinding;
import com.bravorio.meta.entity.StartAppEntity;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.http.NetworkUtils;
import com.bravorio.meta.plugin.AmapPlugin;
import com.bravorio.meta.receiver.AppInstallReceiver;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.service.FloatWindowService;
import com.bravorio.meta.ui.activity.SplashActivity;
import com.bravorio.meta.ui.fragment.LauncherModeCustomFragment;
import com.bravorio.meta.ui.fragment.LauncherModeNormalFragment;
import com.bravorio.meta.ui.fragment.UserCenterFragment;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.meta.weight.HdTest;
import com.bravorio.music.engine.MusicPlayManager;
import com.bravorio.music.engine.PlayerFactory;
import com.bravorio.music.engine.utils.SPUtils;

import eightbitlab.com.blurview.RenderEffectBlur;
import eightbitlab.com.blurview.RenderScriptBlur;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePalApplication;

public class Launcher extends BaseActivity {


    /**
     * Assigned in obtainViewBinding; every view access in this class goes through it.
     */
    private LauncherBinding mBinding;
    /**
     * Kept so that onDestroy can unregister the same instance that was registered.
     */
    AppInstallReceiver appInstallReceiver;
    /**
     * The pending 4-second floating-logo timer. Each initDesktop call replaces it, and onDestroy
     * disposes it.
     */
    private Disposable logoDisposable;

    /**
     * Returns null whenever the launcher is not in the resumed state (see onResume/onPause).
     */
    public static Activity getActivity() {
        return mActivity;
    }

    public static Activity mActivity;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater layoutInflater) {
        mBinding = LauncherBinding.inflate(layoutInflater);
        return mBinding;
    }


    /**
     * Seeds the default light and night times only when both are empty. If only one has been set,
     * neither is touched.
     */
    private void initModeCustomTime() {
        String ligthTimeCustom = SPUtils.getAnyByKey("ligthTimeCustom", "");
        String nightTimeCustom = SPUtils.getAnyByKey("nightTimeCustom", "");
        if (ligthTimeCustom.isEmpty() && nightTimeCustom.isEmpty()) {
            SPUtils.putAnyCommit("ligthTimeCustom", "05:00:00");
            SPUtils.putAnyCommit("nightTimeCustom", "17:00:00");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered first so that a MessageEvent can trigger initDesktop. The matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
        MetaStyle.self().onConfigurationChanged();
        // A failure to start the service is only logged, so the rest of the setup still runs.
        try {
            startService(new Intent(this, FloatWindowService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initListener();
        initDesktop();
        planTask();

        initModeCustomTime();

        // The splash screen is opened on top of the launcher, which has already been built below
        // it.
        if (MetaSet.isFirst()) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
        }

        registerInstallAppBroadcastReceiver(); //监听安装app

        IntentFilter filter = new IntentFilter();
        filter.addAction("AUTONAVI_STANDARD_BROADCAST_SEND");
        // 注册广播接收器 (sent by the AMap Auto app, so exported)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(amapBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(amapBroadcastReceiver, filter);
        }
    }

    private void registerInstallAppBroadcastReceiver() {
        //监听app安装删除的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");//对包名做监听，如果没有这句代码会收不到任何广播
        registerReceiver(appInstallReceiver = new AppInstallReceiver(), intentFilter);//将接收器注册到系统服务中
    }


    private void scanSdCard(String path) {
        MediaScannerConnection.scanFile(this, new String[]{path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }


    private void initListener() {

        // Each of the four swipe directions maps to an action: right launches the map app by
        // package name, left opens the right drawer, up shows the bars and saves fullscreen as
        // off, and down saves fullscreen as on and hides the navigation bar.
        mBinding.rlContent.setOnSlideListener(new HdTest.onSlideListener() {
            @Override
            public void toRight() {
                AppUtils.launchApp("com.autonavi.amapautolite");
            }

            @Override
            public void toLeft() {
                mBinding.drawerLayout.openDrawer(Gravity.RIGHT);
            }

            @Override
            public void toTop() {
                ImmersionBar.with(Launcher.this).hideBar(BarHide.FLAG_SHOW_BAR).init();
                AppSet appSet = MetaSet.getAppSet();
                appSet.setFullscreen(false);
                MetaSet.saveAppSet(appSet);
            }

            @Override
            public void toBottom() {
                AppSet appSet = MetaSet.getAppSet();
                appSet.setFullscreen(true);
                MetaSet.saveAppSet(appSet);
                ImmersionBar.with(Launcher.this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
            }
        });

        // Opens the internal settings screen by action string, then hides the map overlay.
        mBinding.drawerRight.llSetting.setOnClickListener(v -> {
            MetaUtils.launchInsideApp(Launcher.this, "com.bravorio.meta.action.set");
            AmapPlugin.hideMap(LitePalApplication.getContext());
        });

        // Returns false, so the long press is reported as not consumed.
        mBinding.viewRight.setOnLongClickListener(v -> {
            mBinding.drawerLayout.openDrawer(Gravity.RIGHT);
            return false;
        });
    }


    /**
     * Fires the configured startup actions, each with its own delay. If any of them brings another
     * screen forward, it returns to this launcher 2 seconds after the largest delay.
     */
    private void planTask() {
        ArrayList<StartAppEntity> startApps = MetaSet.getAppStart();
        boolean systemWakeUp1 = MetaSet.getAppSet().isSystemLauncherWakeup();
        boolean isWakeUp = false;
        long time = 0;
        // The optional system-launcher wake-up counts as a forward action with a 1-second delay.
        if (systemWakeUp1) {
            long delay = 1000;
            MetaUtils.openSystemLauncher(this, delay);
            isWakeUp = true;
            time = delay;
        }
        for (int i = 0; i < startApps.size(); i++) {
            StartAppEntity startApp = startApps.get(i);
            // getDelay is in seconds; for example, 3 becomes 3000 ms.
            long delay = startApp.getDelay() * 1000L;

            // The maximum is updated before the type check, so delays of music, wifi and unknown
            // types also push back the return time.
            if (delay > time) {
                time = delay;
            }
            // Only types 4 and 3 reach isWakeUp = true. Types 2 and 1 and any other type use
            // continue. For example, a type-4 entry at 3 s plus a type-2 entry at 10 s give time =
            // 10000 and a return at 12000 ms.
            if (startApp.getType() == 4) {
                // 打开应用
                MetaUtils.openApp(this, startApp.getPackageName(), delay);
            } else if (startApp.getType() == 3) {
                // 系统桌面
                MetaUtils.openSystemLauncher(this, delay);
            } else if (startApp.getType() == 2) {
                // 唤醒音乐播放
                mBinding.drawerLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MusicPlayManager.getInstance().play();
                    }
                }, delay);
                continue;
            } else if (startApp.getType() == 1) {
                //wifi连接
                MetaUtils.openWifi(delay);
                continue;
            } else {
                continue;
            }

            isWakeUp = true;
        }

        // With no forward action, no return is scheduled, even if music or wifi tasks ran.
        if (isWakeUp) {
            //最大delay + 2S 后回到本桌面
            MetaUtils.openSelf(time + (2 * 1000));
        }
    }


    /**
     * Called from initView and again on every MessageEvent, so each step overwrites earlier state
     * instead of adding to it.
     */
    private void initDesktop() {
        AppSet appSet = MetaSet.getAppSet();
        if (appSet.isShowImmersionBar()) {
            ImmersionBar.showStatusBar(this.getWindow());
        } else {
            ImmersionBar.hideStatusBar(this.getWindow());
        }
        if (appSet.isFullscreen()) {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//隐藏导航栏
                    .init();
        } else {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_SHOW_BAR)//显示导航栏
                    .init();
        }
        if (appSet.isOpenShoushi()) {
            mBinding.rlContent.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlContent.setVisibility(View.GONE);
        }
        //开启模糊
        if (appSet.isShowBlur()) {
            // Any failure in the blur setup is only logged, and the strip stays visible without
            // blur.
            try {
                mBinding.barMbl.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.barMbl.getLayoutParams();
                // The strip is sized to the status-bar height, so the blur covers only that band.
                layoutParams.height = ImmersionBar.getStatusBarHeight(this);
                mBinding.barMbl.setLayoutParams(layoutParams);

                final View decorView = getWindow().getDecorView();
                final ViewGroup rootView = decorView.findViewById(android.R.id.content);

                // API 31 and later use RenderEffectBlur; older versions use RenderScriptBlur. Both
                // use the same radius and the decor background as the clear drawable.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mBinding.barMbl.setupWith(rootView, new RenderEffectBlur())
                            .setFrameClearDrawable(decorView.getBackground())
                            .setBlurRadius(10f);
                } else {
                    mBinding.barMbl.setupWith(rootView, new RenderScriptBlur(this))
                            .setFrameClearDrawable(decorView.getBackground())

                            .setBlurRadius(10f);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            mBinding.barMbl.setVisibility(View.GONE);
        }
        //设置默认的fragment

        String desktopShowMode = MetaSet.getAppSet().getDesktopShowMode();
        Log.i("vijoz", "显示模式：" + desktopShowMode);


        // Modes "1" and "9" get the normal desktop fragment, and every other value gets the custom
        // one. The same test gates the floating logo below.
        if (desktopShowMode.equals("1") || desktopShowMode.equals("9")) {
            LauncherModeNormalFragment launcherModeNormalFragment = LauncherModeNormalFragment.newInstance();
            // replace swaps out whatever fragment is in fl_content at that moment, including a
            // user-center fragment opened from the avatar.
            FragmentUtils.replace(getSupportFragmentManager(),
                    launcherModeNormalFragment, R.id.fl_content);
        } else {
            LauncherModeCustomFragment launcherModeCustomFragment = LauncherModeCustomFragment.newInstance();
            FragmentUtils.replace(getSupportFragmentManager(),
                    launcherModeCustomFragment, R.id.fl_content);
        }

        //设置地图顶部距离

        int mapTopNum = appSet.getMapTopNum();
        // mapTopNum is applied directly as a pixel top margin.
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) mBinding.flContent.getLayoutParams();
        layoutParams2.topMargin = mapTopNum;
        mBinding.flContent.setLayoutParams(layoutParams2);

        //显示悬浮logo
        if (logoDisposable != null) {
            // Disposing the previous timer keeps repeated initDesktop calls from stacking several
            // logo callbacks.
            logoDisposable.dispose();
        }
        // The timer emits once after 4 seconds and is delivered on the main thread, because
        // showActivityLogo creates a window. It uses the appSet read at the start of this call.
        logoDisposable = Observable.timer(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        showActivityLogo(appSet);

                    }
                });

        showTip();

        String wxinfo = SpUtils.getString(SpUtils.login_token);
        // An empty stored login value means there is no user, so the avatar is hidden. Otherwise
        // it is parsed as WxUserInfo JSON.
        if (!wxinfo.isEmpty()) {
            mBinding.ivUserHead.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            WxUserInfo wxUserInfo = gson.fromJson(wxinfo, WxUserInfo.class);
            // CenterCrop runs before CircleCrop, so the image is squared off first and then cut to
            // a circle.
            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new CircleCrop());
            Glide.with(this)
                    .load(wxUserInfo.data.head_pic)
                    .apply(options)
                    .into(mBinding.ivUserHead);
            mBinding.ivUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserCenterFragment userCenterFragment = UserCenterFragment.newInstance();
                    FragmentUtils.replace(getSupportFragmentManager(),
                            userCenterFragment, R.id.fl_content);
                }
            });
        } else {
            mBinding.ivUserHead.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tagged floating logo only in desktop modes "1" and "9" with the option enabled.
     * The existence check prevents a second copy when initDesktop runs again. In every other case,
     * any logo with that tag is cancelled.
     */
    private void showActivityLogo(AppSet appSet) {
        String desktopShowMode = appSet.getDesktopShowMode();
        if (desktopShowMode.equals("1") || desktopShowMode.equals("9")) {
            if (appSet.isFloatLogoActivity()) {
                if (!EasyWindow.existShowingByTag("float_logo_activity")) {
                    // 创建悬浮窗操作
                    EasyWindow.with(this)
                            .setTag("float_logo_activity")
                            .setContentView(R.layout.float_logo2)
                            .setDraggable()
                            .setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL)
                            .show();
                }
            } else {
                EasyWindow.cancelByTag("float_logo_activity");
            }
        } else {
            EasyWindow.cancelByTag("float_logo_activity");
        }
    }


    /**
     * Handles only KEY_TYPE 10019 broadcasts, where EXTRA_STATE 37 selects day and 38 selects
     * night. The fallback values -1 and -10999 match neither branch, so broadcasts missing those
     * extras are ignored.
     */
    private BroadcastReceiver amapBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int KEY_TYPE = intent.getIntExtra("KEY_TYPE", -1);

            if (KEY_TYPE == 10019) {
                int EXTRA_STATE = intent.getIntExtra("EXTRA_STATE", -10999);
                if (EXTRA_STATE == 37) {//日间
                    MetaStyle.self().setAmapDay(true);
                } else if (EXTRA_STATE == 38) {//夜间
                    MetaStyle.self().setAmapDay(false);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Set here and cleared in onPause, so getActivity returns this instance only while it is
        // in the foreground.
        mActivity = this;

        // The saved fullscreen choice is reapplied on every resume, the same way initDesktop
        // applies it.
        if (MetaSet.getAppSet().isFullscreen()) {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//隐藏导航栏
                    .init();
        } else {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_SHOW_BAR)//显示导航栏
                    .init();
        }

        PlayerFactory.setLastPlayManager();

        AppUpdateUtils.showAppUpdateTips(this);

    }

    private void showTip() {
        Log.i("vijoz", "获取公告");

        NetworkUtils.getKamiTipInfo(15, this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        mActivity = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops the logo callback from firing after the activity is gone.
        if (logoDisposable != null) {
            logoDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        // Both receivers were registered unconditionally in initView, so both are unregistered
        // here.
        unregisterReceiver(amapBroadcastReceiver);

        unregisterReceiver(appInstallReceiver);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Repeats the style refresh that initView makes at startup.
        MetaStyle.self().onConfigurationChanged();
    }


    /**
     * Any MessageEvent rebuilds the whole desktop regardless of its content, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        initDesktop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key only logs and the launcher stays in place.
        Log.i("vijoz", "返回");
    }
}
