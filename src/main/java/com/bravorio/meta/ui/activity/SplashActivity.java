/*
 * Runs a first-start guide as a set of pages and then opens the Launcher activity. mPage tracks
 * the current page, and showPage shows the matching container. The start button on page 1 leads to
 * page 3 for permissions, page 3 leads to page 4 for choosing the default home app, and page 4
 * ends the guide through jumpMain. Permission labels read 已授予 when granted and 授予 otherwise;
 * setup3 and setup4 set them, onResume refreshes them, and the request callbacks update them. Back
 * moves through the pages and never closes the screen.
 */
package com.bravorio.meta.ui.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.PermissionUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.bravorio.meta.Launcher;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.ActivitySplashBinding;
import com.bravorio.meta.self.MetaDialogs;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.MetaUtils;

import java.util.List;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding mBinding;

    /**
     * Current guide page. It starts at 1 and is changed only by showPage; pages 1, 3 and 4 are the
     * ones with views.
     */
    int mPage = 1;


    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflate) {
        return mBinding = ActivitySplashBinding.inflate(inflate);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        MetaStyle.self().setTheme();
        ImmersionBar.showStatusBar(getWindow());
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init();

        // Brings the splash image to full opacity and normal scale over 500 ms. onResume sets its
        // start state and runs it again.
        mBinding.img.animate()
                .alpha(1f)
                .scaleX(1f).scaleY(1f)
                .setDuration(500)
                .start();

        // Each setup method wires the buttons of one page. setup3 also sets the permission labels
        // and their click handlers.
        setup1();
        setup2();
        setup3();
        setup4();
    }

    /**
     * Clears this package's preferred-activity settings, then resolves which package currently
     * answers the home intent, and returns early when that package is this one.
     */
    private void launcher() {
        ComponentName componentName = new ComponentName(this, SplashActivity.class);

        PackageManager pm = getPackageManager();
        pm.clearPackagePreferredActivities(getPackageName());

        //设置一个action为主入口，category为设置桌面的filter
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);

        //设置一个主入口
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

        String currentHomePackage = resolveInfo.activityInfo.packageName;
        if (currentHomePackage.equals(getPackageName()))
        {
            return;
        }
    }

    private void jumpMain() {
        // Starts the Launcher activity and calls MetaSet.setFirst(false). finish() then removes
        // the guide, so back cannot return to it.
        Intent intent = new Intent(this, Launcher.class);
        startActivity(intent);
        MetaSet.setFirst(false);
        finish();
    }

    private void setup2() {

    }

    private void setup4() {

        // Page 4 goes back to page 3 or finishes the guide.
        mBinding.pre4.setOnClickListener(v -> showPage(3));
        mBinding.next4.setOnClickListener(v -> jumpMain());

        // This label is set here and refreshed again in onResume.
        if (MetaUtils.isLuancherDefault(this)) {
            mBinding.pDesktop.setText("已授予");
        }
        else {
            mBinding.pDesktop.setText("授予");
        }

        // Opens the system home-app settings screen and calls setFirst(false) right away, before
        // the user makes any choice there.
        mBinding.pDesktop.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);
            startActivity(intent);

            MetaSet.setFirst(false);
        });
    }

    private void setup3() {
        // Page 3 goes back to page 1 or on to page 4.
        mBinding.pre3.setOnClickListener(v -> showPage(1));
        mBinding.next3.setOnClickListener(v -> showPage(4));

        // The label and the request below use the storage permissions of this system version.
        final String[] storage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // isGranted is true only when every permission in the array is granted, so one missing
        // media permission leaves the label at 授予.
        if (PermissionUtils.isGranted(storage)) {
            mBinding.inPermission.pSdcard.setText("已授予");
        }
        else {
            mBinding.inPermission.pSdcard.setText("授予");
        }

        mBinding.inPermission.pSdcard.setOnClickListener(v -> {
            // Requests the whole group. The label changes only when onGranted runs; a denial
            // leaves it as it was.
            PermissionUtils.permissionGroup(storage)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            mBinding.inPermission.pSdcard.setText("已授予");
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                        }
                    })
                    .request();

        });

        // The label reads granted only when all three location permissions are granted.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_FINE_LOCATION)) {
            mBinding.inPermission.pLocation.setText("已授予");
        }
        else {
            mBinding.inPermission.pLocation.setText("授予");
        }

        mBinding.inPermission.pLocation.setOnClickListener(v -> {
            PermissionUtils.permissionGroup(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            mBinding.inPermission.pLocation.setText("已授予");
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                        }
                    })
                    .request();
        });

        // findPermissions sets the notification and overlay labels. onResume calls it again so the
        // labels follow changes made in system settings.
        findPermissions();
    }

    private void findPermissions() {
        if (!hasNotificationListenerPermission()) {
            mBinding.inPermission.pNotfiy.setText("授予");
        }
        else {
            mBinding.inPermission.pNotfiy.setText("已授予");
        }
        mBinding.inPermission.pNotfiy.setOnClickListener(v -> {

            // A tap does nothing once the label reads 已授予. Otherwise a confirm dialog leads to the
            // notification-access settings page.
            if (mBinding.inPermission.pNotfiy.getText().equals("已授予"))
                return;

            MetaDialogs.showConfirmDialog(this, "酷玩桌面授权通知权限",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MetaUtils.startNotificationSetting(SplashActivity.this);
                        }
                    });
        });

        // The overlay permission is checked through the easyfloat PermissionUtils rather than the
        // imported blankj class of the same name, which is why the name is written out in full.
        if (com.lzf.easyfloat.permission.PermissionUtils.checkPermission(this)) {
            mBinding.inPermission.pFolat.setText("已授予");
        }
        else {
            mBinding.inPermission.pFolat.setText("授予");
        }
        mBinding.inPermission.pFolat.setOnClickListener(v -> {

            if (mBinding.inPermission.pFolat.getText().equals("已授予"))
                return;

            MetaDialogs.showConfirmDialog(this, "即将跳转设置权限页面，只需要找到酷玩桌面授予悬浮窗权限即可", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.lzf.easyfloat.permission.PermissionUtils.requestPermission(SplashActivity.this, new OnPermissionResult() {
                        @Override
                        public void permissionResult(boolean isOpen) {
                            // The label is set from a fresh permission check rather than from the
                            // isOpen argument.
                            if (com.lzf.easyfloat.permission.PermissionUtils.checkPermission(SplashActivity.this)) {
                                mBinding.inPermission.pFolat.setText("已授予");
                            }
                            else {
                                mBinding.inPermission.pFolat.setText("授予");
                            }
                        }
                    });
                }
            });
        });
    }

    private void setup1() {
        // The start button skips page 2, which has no view, and goes straight to the permissions
        // page.
        mBinding.btnShart.setOnClickListener(v -> showPage(3));
    }

    /**
     * Each container is visible only when page matches it, so a page number other than 1, 3 or 4
     * hides all three.
     */
    private void showPage(int page) {
        mPage = page;
        mBinding.setup1.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        mBinding.setup3.setVisibility(page == 3 ? View.VISIBLE : View.GONE);
        mBinding.setup4.setVisibility(page == 4 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The start values are reset first because after the first run the image already sits at
        // full opacity and scale 1, and animating from there would show no change.
        mBinding.img.setAlpha(0);
        mBinding.img.setScaleX(1.2f);
        mBinding.img.setScaleY(1.2f);
        mBinding.img.animate()
                .alpha(1f)
                .scaleX(1f).scaleY(1f)
                .setDuration(500)
                .start();

        // Refreshes the notification, overlay and home labels, because those settings change in
        // system screens outside this activity. The click handlers are set again as well,
        // replacing the earlier ones.
        findPermissions();
        mBinding.pDesktop.setText(MetaUtils.isLuancherDefault(this) ? "已授予" : "授予");
    }

    @Override
    public void onBackPressed() {
        // Back only steps to the previous page (page 2 has no view, so 3 goes back to 1). On page 1
        // it does nothing, so back never closes this screen.
        if (mPage > 1)
            showPage(mPage == 3 ? 1 : mPage - 1);
    }

    /**
     * Reads the secure setting that lists enabled notification listeners and checks whether it
     * contains this package name. If the setting is absent, getString returns null, contains
     * throws, and the catch returns false.
     */
    public static boolean hasNotificationListenerPermission() {
        try {
            String enabledNotificationListeners = Settings.Secure.getString(LauncherApplication.getApplication().getContentResolver(), "enabled_notification_listeners");
            return enabledNotificationListeners.contains(LauncherApplication.getApplication().getPackageName());
        } catch (Exception e) {
            return false;
        }
    }
}
