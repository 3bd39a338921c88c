/*
 * Hosts the settings screen, with a vertical menu beside a container that shows one settings
 * fragment at a time. setMenus builds two parallel lists of twelve entries, fragments and menu
 * items, and the index the user picks in the menu is used directly as the fragment index. Picking
 * the last entry turns on width-based density adaptation in getResources, and picking any other
 * entry turns it off. A receiver set up in initView closes the screen on two failure results and
 * is unregistered in onDestroy. Every permission result is rebroadcast as an event.
 */
package com.bravorio.meta.ui.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.FragmentUtils;
import com.bravorio.meta.R;
import com.bravorio.meta.app.AppUpdateUtils;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.SettingsActivityBinding;
import com.bravorio.meta.event.DownloadImageEvent;
import com.bravorio.meta.infomations.MyReceiver;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.ui.fragment.set.AutoTaskFragment;
import com.bravorio.meta.ui.fragment.set.DesktopSettingsFragment;
import com.bravorio.meta.ui.fragment.set.GestureFragment;
import com.bravorio.meta.ui.fragment.set.HijackFragment;
import com.bravorio.meta.ui.fragment.set.ImmersionSettingsFragment;
import com.bravorio.meta.ui.fragment.set.LabsFragment;
import com.bravorio.meta.ui.fragment.set.MusicSetFragment;
import com.bravorio.meta.ui.fragment.set.PermissionsFragment;
import com.bravorio.meta.ui.fragment.set.PluginSettingFragment;
import com.bravorio.meta.ui.fragment.set.QuickPassFragment;
import com.bravorio.meta.ui.fragment.set.UpdateLogFragment;
import com.bravorio.meta.ui.fragment.set.WallpaperSettingFragment;
import com.bravorio.meta.view.VerticalMenuLayout;

import java.util.ArrayList;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends BaseActivity {
    private SettingsActivityBinding mBinding;
    /**
     * Holds twelve fragments in the same order as the menu items in setMenus, so menu item i shows
     * the fragment at position i. Both lists must be edited together.
     */
    private ArrayList<Fragment> mFragments;

    /**
     * Starts at 0, so the desktop fragment is the first one shown when setMenus runs.
     */
    private int mCurIndex = 0;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflate) {
        return mBinding = SettingsActivityBinding.inflate(inflate);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mBinding.back.setOnClickListener(view -> {
            onBackPressed();
        });


        //侦听过期弹窗接收数据
        myReceiver = new MyReceiver(this);
        myReceiver.setCallback(new MyReceiver.DataCallback() {
            @Override
            public void CallBack(String result) {
                // Ends this screen when the receiver reports either the login failure message or
                // the device id failure message. Any other result is ignored.
                if (result.equals("登录失败")) {
                    finish();
                } else if (result.equals("imei获取失败")) {
                    finish();
                }
            }
        });

        setMenus();

        //查询app更新提示
        AppUpdateUtils.showAppUpdateTips(this);

    }

    boolean mAutoSizeEnabled = false;//不参与屏幕适配
    private void setMenus() {
        mFragments = new ArrayList<>();
        mFragments.add(new DesktopSettingsFragment());
        mFragments.add(new QuickPassFragment());
        mFragments.add(new WallpaperSettingFragment());
        mFragments.add(new MusicSetFragment());
        mFragments.add(new LabsFragment());
        mFragments.add(new ImmersionSettingsFragment());
        mFragments.add(new GestureFragment());
        mFragments.add(new HijackFragment());
        mFragments.add(new PermissionsFragment());
        mFragments.add(new AutoTaskFragment());
        mFragments.add(new PluginSettingFragment());
        mFragments.add(new UpdateLogFragment());

        ArrayList<VerticalMenuLayout.MenuItemEntity> menus = new ArrayList();
        menus.add(new VerticalMenuLayout.MenuItemEntity("桌面", R.mipmap.set_menu_car));
        menus.add(new VerticalMenuLayout.MenuItemEntity("快传", R.mipmap.set_menu_update));
        menus.add(new VerticalMenuLayout.MenuItemEntity("壁纸", R.mipmap.set_menu_wallpaper));
        menus.add(new VerticalMenuLayout.MenuItemEntity("音乐", R.mipmap.set_menu_music));
        menus.add(new VerticalMenuLayout.MenuItemEntity("悬浮", R.mipmap.set_menu_lab));
        menus.add(new VerticalMenuLayout.MenuItemEntity("状态栏", R.mipmap.set_menu_bar));
        menus.add(new VerticalMenuLayout.MenuItemEntity("手势", R.mipmap.set_menu_geta));
        menus.add(new VerticalMenuLayout.MenuItemEntity("劫持", R.mipmap.set_menu_pan));
        menus.add(new VerticalMenuLayout.MenuItemEntity("权限", R.mipmap.set_menu_per));
        menus.add(new VerticalMenuLayout.MenuItemEntity("自动化", R.mipmap.set_menu_task));
        menus.add(new VerticalMenuLayout.MenuItemEntity("插件", R.mipmap.set_menu_plugin));
        menus.add(new VerticalMenuLayout.MenuItemEntity("关于", R.mipmap.set_menu_about));
        mBinding.verticalMenu.setMenus(menus);

        mBinding.verticalMenu.setOnSelectChangeLisitener(new VerticalMenuLayout.OnSelectChangeLisitener() {
            @Override
            public void onChange(int index, VerticalMenuLayout.MenuItemEntity item) {
                // Guards against a menu longer than the fragment list; an out-of-range index
                // leaves the current fragment in place.
                if (index >= mFragments.size())
                    return;

                // The flag is set before the replace so that later getResources calls see the new
                // value. For example, picking index 11 and then index 0 turns adaptation on and
                // then off again.
                if (index == 11) {//关于页面，适配单独开启
                    mAutoSizeEnabled = true;
                }
                else {
                    mAutoSizeEnabled = false;
                }

                mCurIndex = index;

                // Swaps whatever is in R.id.settings for the chosen instance. Instances are kept
                // in mFragments, so a fragment shown earlier comes back as the same object.
                FragmentUtils.replace(getSupportFragmentManager(), mFragments.get(mCurIndex), R.id.settings);

            }
        });

        // Shows the fragment at mCurIndex (0 here) before the user selects anything.
        FragmentUtils.replace(getSupportFragmentManager(), mFragments.get(mCurIndex), R.id.settings);

    }

    @Override
    public Resources getResources() {
        // On the adaptation path, the density is converted so the screen width maps to a design
        // width of 1200 / screenSize * 100. A screen size of 12 gives 1200 / 12 * 100 = 10000. The
        // resources from super are adjusted and returned on each call.
        if (mAutoSizeEnabled) {
            Resources resources = super.getResources();

            // mAppConfig is loaded from MetaSet on first use and reused on later calls.
            if (mAppConfig == null) mAppConfig = MetaSet.getAppSet();
            AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, 1200 / mAppConfig.getScreenSize() * 100);

            return resources;
        }
        else {
            // Off the main thread the plain resources are returned. On the main thread, adaptation
            // depends on isResetResources, which returns false in this class, so this branch also
            // returns the plain resources here.
            if (Looper.myLooper() == Looper.getMainLooper()) {//UI对象，则进行屏幕适配
                if (isResetResources()) {
                    Resources resources = super.getResources();

                    if (mAppConfig == null) mAppConfig = MetaSet.getAppSet();
                    AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, 1200 / mAppConfig.getScreenSize() * 100);

                    return resources;
                }
                else {
                    return super.getResources();
                }
            }
            else {
                return super.getResources();
            }
        }
    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("TAG", "授权状态 ! "+requestCode);
        // Posts a DownloadImageEvent after every permission result, whatever the request code or
        // grant outcome.
        EventBus.getDefault().post(new DownloadImageEvent());
    }

    @Override
    public boolean isResetResources() {
        // Returning false keeps the main-thread branch of getResources from adapting density, so
        // only mAutoSizeEnabled turns adaptation on.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // myReceiver is assigned only in initView, so this call depends on initView having run
        // before the activity is destroyed.
        myReceiver.unRegister();
    }

    //侦听无权限
    private MyReceiver myReceiver;
}
