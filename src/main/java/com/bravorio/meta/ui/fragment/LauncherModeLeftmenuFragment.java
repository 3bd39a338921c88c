/*
 * Shows a launcher home screen with a vertical menu list of app entries beside a music window and
 * a map background. initView builds the menu, then reads the app settings to choose the layout
 * direction of the top area and which overlays to show. Menu clicks dispatch on entry type as in
 * the custom mode, but with no saved or dragged layouts. The map is reached through
 * getMapBackground; pausing hides it and resuming shows it again if it was shown.
 */
package com.bravorio.meta.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.itemdecoration.MarginDecoration;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentLauncherModeLeftmenuBinding;
import com.bravorio.meta.dialog.WeatherDialog;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.event.WallpaperEvent;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.ui.adapter.LauncherMenuAdapter;
import com.bravorio.meta.view.AmapBackgroundView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 左菜单模式
 */
public class LauncherModeLeftmenuFragment extends BaseFragment {

    int type = 1;
    private FragmentLauncherModeLeftmenuBinding mBinding;
    private LauncherMenuAdapter mLauncherMenuAdapter;
    private ArrayList<AppEntity> mAppEntities;
    private AppSet mAppConfig;


    public static LauncherModeLeftmenuFragment newInstance(int type) {
        LauncherModeLeftmenuFragment launcherModeNormalFragment = new LauncherModeLeftmenuFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        launcherModeNormalFragment.setArguments(args);
        return launcherModeNormalFragment;
    }

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup view) {
        // Inflated against the container without attaching, so the root gets layout params that
        // match the parent's type.
        mBinding = FragmentLauncherModeLeftmenuBinding.inflate(inflater, view, false);
        return mBinding;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        initMenu();
        mAppConfig = MetaSet.getAppSet();
        // Music location mode "1" sets topContent to left-to-right; any other value uses
        // right-to-left, mirroring the order of its children.
        if (mAppConfig.getMusicLocationMode().equals("1")) {
            mBinding.topContent.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            mBinding.topContent.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        // These only ever show views; when a flag is false the view keeps the state it was
        // inflated with.
        boolean musicShown = mAppConfig.isNormalShowMusic(), mapShown = mAppConfig.isNormalShowMap();
        if (musicShown)
            mBinding.musicWindow.setVisibility(View.VISIBLE);
        if (mapShown)
            mBinding.amapBackground.showMapDelay();
    }

    /**
     * 显示壁纸
     */
    private void showWallpapaer() {
        getMapBackground().hideMap();
        mBinding.musicWindow.setVisibility(View.GONE);
    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        // Adds a 5 dp margin decoration on every call; the list runs vertically.
        mBinding.rvBottom.addItemDecoration(new MarginDecoration(SizeUtils.dp2px(5)));
        mBinding.rvBottom.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter receives the list returned by MetaSet.getMenus() directly, not a copy.
        mAppEntities = MetaSet.getMenus();
        mLauncherMenuAdapter = new LauncherMenuAdapter(mAppEntities);
        mBinding.rvBottom.setAdapter(mLauncherMenuAdapter);
        mLauncherMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<AppEntity, ?> adapter, @NonNull View view, int position) {
                // Same dispatch as the custom mode: 101 starts an app by package, 102 an in-app
                // screen, 103 the home function, and 104 a plugin action chosen by the plugin's
                // type.
                AppEntity appEntity = adapter.getItems().get(position);
                if (appEntity.getType() == 101) {
                    AppUtils.launchApp(appEntity.getPackageName());
                } else if (appEntity.getType() == 102) {
                    MetaUtils.launchInsideApp(getActivity(), appEntity.getAction());
                } else if (appEntity.getType() == 103) {
                    switch (appEntity.getAction()) {
                        case "com.bravorio.meta.action.appinsidefunction.home":// 显示壁纸
                            showWallpapaer();
                            EventBus.getDefault().post(new WallpaperEvent(WallpaperEvent.eventWebBack));
                            break;
                    }
                } else if (appEntity.getType() == 104) {
                    if (appEntity.getPluginEntity().getType() == 204) {
                        MetaUtils.launchInsideApp(getContext(), "com.bravorio.meta.action.calendar");
                    } else if (appEntity.getPluginEntity().getType() == 207) {
                        MetaUtils.launchInsideApp(getContext(), "com.bravorio.meta.action.calendar");
                    } else if (appEntity.getPluginEntity().getType() == 203) {  // 地图切换
                        // No layout is recomputed before toggling, unlike the custom mode.
                        getMapBackground().toggleShowMap();
                    } else if (appEntity.getPluginEntity().getType() == 202) {  // 查看天气
                        new WeatherDialog(getActivity()).show();
                    } else if (appEntity.getPluginEntity().getType() == 201) {
                        // Flips the music window between VISIBLE and GONE; changeMapSize runs
                        // after the flip, so it sees the new state.
                        if (mBinding.musicWindow.getVisibility() == View.GONE) {
                            mBinding.musicWindow.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.musicWindow.setVisibility(View.GONE);
                        }
                        getMapBackground().changeMapSize();
                    }
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Hidden on every pause; onResume shows it again after a delay only if isShowMap still
        // reports it as shown.
        getMapBackground().hideMapDaduan();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getMapBackground().isShowMap())
            getMapBackground().showMapDelay();
    }


    /**
     * Returns the map view from this fragment's binding, so it is valid only after
     * obtainViewBinding has run.
     */
    public AmapBackgroundView getMapBackground() {
        return mBinding.amapBackground;
    }


}
