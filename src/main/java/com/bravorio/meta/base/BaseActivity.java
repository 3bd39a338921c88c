/*
 * Base for the app's activities. It wraps the context for custom fonts and builds the content view
 * from a subclass binding or layout id. It then runs initView and initData around registering the
 * activity with CNActivityManager. It also returns a skin-aware AppCompat delegate, and on every
 * getResources call it rescales density from the screen size in MetaSet's app settings.
 */
package com.bravorio.meta.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.uitls.CNActivityManager;
import com.bravorio.meta.uitls.TypefaceUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseActivity extends AppCompatActivity {
    public AppSet mAppConfig;

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wrapping applies only when a font path is configured; with an empty path the
        // base context is used as is.
        if (!TypefaceUtils.getFontPath().isEmpty()){
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        }else{
            super.attachBaseContext(newBase);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //适配app字体
        TypefaceUtils.setFontStyle(this);
        // The font style is applied just before this call, ahead of any setContentView below.
        super.onCreate(savedInstanceState);
        // A binding wins over a layout id, and with neither no content view is set. Errors while
        // building the view propagate.
        try {
            ViewBinding viewBinding = obtainViewBinding(getLayoutInflater());
            if (viewBinding != null){
                setContentView(viewBinding.getRoot());
            }else {
                int layoutId = getLayoutId();
                if (layoutId != 0) {
                    setContentView(layoutId);
                }
            }
        }catch (Exception e){
            if (e instanceof RuntimeException) {
                throw e;
            }
            e.printStackTrace();
        }
        // initView runs before the activity is registered with CNActivityManager, and initData
        // runs last, after both.
        initView(savedInstanceState);
        CNActivityManager.getInstance().addActivity(this);
        initData();
    }

    /**
     * View绑定器
     */
    public ViewBinding obtainViewBinding(LayoutInflater layoutInflater){
        return null;
    }


    @Override
    public void finish() {
        super.finish();
    }

    public void initView(@Nullable Bundle savedInstanceState){}

    public void initData(){}

    public int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 配置变化时通知界面样式
        MetaStyle.self().onConfigurationChanged();
    }

    @Override
    public Resources getResources() {
        // 如果当前需要重置Resources的框架参数
        if (isResetResources()) {
            Resources resources = super.getResources();

            if (mAppConfig == null) {
                // App settings are read on the first call that needs them and then kept in
                // mAppConfig for later calls.
                mAppConfig = MetaSet.getAppSet();
            }
            // 以宽度作为基准适配
            int baseWidth = 1200;// App UI设计基准宽度
            // Integer division runs first: a screen size of 80 gives 1200/80 = 15, then 15*100 =
            // 1500. A screen size of 0 throws ArithmeticException.
            int screenWidth = baseWidth/mAppConfig.getScreenSize() * 100;
            AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, screenWidth);
            return resources;
        }
        return super.getResources();
    }

    /**
     * 是否重置框架中的Resources参数
     */
    public boolean isResetResources() {
        // Subclasses return false to get the unscaled Resources.
        return true;
    }
}
