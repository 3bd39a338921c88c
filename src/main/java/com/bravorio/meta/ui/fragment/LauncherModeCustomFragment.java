/*
 * Hosts a launcher home screen with a horizontal menu of app entries, a music window and a map
 * background, whose positions the user can drag and save. initView must run initMenu first,
 * because initMenu loads mAppConfig and the visibility setup after it reads that field.
 * setMapLayoutpar places the map and the menu container from saved preferences and from whether
 * the music window is visible. A long press on the settings entry enters drag mode and saveLayout
 * leaves it, the two sharing the isOpenDrag flag on the drag container. EventBus subscriptions,
 * registered in initView and removed in onDestroyView, rebuild the menu, toggle its visibility or
 * show the map again.
 */
package com.bravorio.meta.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.itemdecoration.MarginDecoration;
import com.bravorio.meta.app.LocationManager;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentLauncherModeCustomBinding;
import com.bravorio.meta.dialog.WeatherDialog;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.entity.ViewLocationEntity;
import com.bravorio.meta.event.AmapActionEvent;
import com.bravorio.meta.event.HomeMenuDisplayEvent;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.event.WallpaperEvent;
import com.bravorio.meta.interfaces.DoLocationCallback;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.ui.adapter.LauncherMenuAdapter;
import com.bravorio.meta.uitls.SpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LauncherModeCustomFragment extends BaseFragment {

    /**
     * True between onResume and onPause; AmapActionEvent shows the map again only while this is
     * set, so a paused fragment ignores the event.
     */
    boolean onResume;
    private FragmentLauncherModeCustomBinding mBinding;
    private LauncherMenuAdapter mLauncherMenuAdapter;
    private ArrayList<AppEntity> mAppEntities;
    private AppSet mAppConfig;
    /**
     * Static, so it is shared by all instances and survives recreating the fragment. It starts
     * empty, so the first located district always refreshes the weather view.
     */
    private static String mDistrict = "";
    /**
     * Held so onDestroyView can remove the same callback from LocationManager; each initMenu call
     * replaces it with a new one.
     */
    private DoLocationCallback mLocationCallback;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup view) {
        // Kept in a field because every other method reaches the views through it.
        mBinding = FragmentLauncherModeCustomBinding.inflate(inflater);
        return mBinding;
    }

    public static LauncherModeCustomFragment newInstance() {
        LauncherModeCustomFragment launcherModeNormalFragment = new LauncherModeCustomFragment();
        // An empty argument bundle; this mode takes no parameters.
        Bundle args = new Bundle();
        launcherModeNormalFragment.setArguments(args);
        return launcherModeNormalFragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);

        // initMenu loads mAppConfig, which the code below reads, so it has to come first.
        initMenu();
        // Applies any saved positions of the music window and map before they are shown.
        mBinding.flDragview.setChildLayoutParams(mBinding.musicWindow, mBinding.amapBackground);

        // Repeats the visibility setup one second later and this time also recomputes the map and
        // menu layout; any exception inside is caught and printed instead of crashing the app.
        mBinding.flDragview.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean musicShown = mAppConfig.isNormalShowMusic(), mapShown = mAppConfig.isNormalShowMap();

                    if (musicShown)
                        mBinding.musicWindow.setVisibility(View.VISIBLE);
                    // Runs after the music window is made visible, because the map's left margin
                    // depends on that visibility.
                    setMapLayoutpar();
                    if (mapShown)
                        mBinding.amapBackground.showMapDelay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
        // The same visibility setup also runs at once, so the views appear without waiting for the
        // delayed pass.
        boolean musicShown = mAppConfig.isNormalShowMusic(), mapShown = mAppConfig.isNormalShowMap();
        if (musicShown)
            mBinding.musicWindow.setVisibility(View.VISIBLE);
        if (mapShown)
            mBinding.amapBackground.showMapDelay();
    }

    /**
     * With no saved map layout the map fills the parent, shifted right by 280 dp whenever the
     * music window is not GONE (INVISIBLE also counts as shown); with a saved layout the drag
     * container restores it. A saved menu layout is parsed from JSON into ViewLocationEntity and
     * applied with start|top gravity, so its left and top margins are measured from the
     * container's top-left corner.
     */
    public void setMapLayoutpar() {

        String sopt = SpUtils.getString("amapLayoutParams", "");
        // Empty when no map layout has been stored under this key.
        if (sopt.isEmpty()) {
            if (mBinding.musicWindow.getVisibility() == View.GONE) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.amapBackground.getLayoutParams();
                layoutParams.leftMargin = 0;
                layoutParams.topMargin = 0;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                mBinding.amapBackground.setLayoutParams(layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.amapBackground.getLayoutParams();
                // Leaves a 280 dp strip on the left that the map does not cover while the music
                // window is shown.
                layoutParams.leftMargin = MetaUtils.dp2px(getContext(), 280);
                layoutParams.topMargin = 0;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                mBinding.amapBackground.setLayoutParams(layoutParams);
            }
        } else {
            mBinding.flDragview.setChildLayoutParams(mBinding.musicWindow, mBinding.amapBackground);
        }

        String sopt2 = SpUtils.getString("menuLayoutParams", "");
        if (!sopt2.isEmpty()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.flMenuDragview.getLayoutParams();
            ViewLocationEntity viewLocationEntity = GsonUtils.fromJson(sopt2, ViewLocationEntity.class);
            layoutParams.leftMargin = viewLocationEntity.getLeft();
            layoutParams.topMargin = viewLocationEntity.getTop();
            layoutParams.width = viewLocationEntity.getWidth();
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            layoutParams.height = viewLocationEntity.getHeight();
            mBinding.flMenuDragview.setLayoutParams(layoutParams);
        }
    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        // Loaded here because initView reads it right after this method returns.
        mAppConfig = MetaSet.getAppSet();
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Each call replaces the LocationManager listener and the stored callback; the callback
        // reads the mLauncherMenuAdapter field when it fires, so it updates whichever adapter is
        // current.
        LocationManager.getInstance().setListener(mLocationCallback = new DoLocationCallback() {
            @Override
            public void done(String district) {
                Log.d("TAG", "定位成功 - " + district);
                // The weather view updates only when the district differs from the last one seen.
                if (!mDistrict.equals(district)) {
                    mDistrict = district;
                    mLauncherMenuAdapter.updateWeatherView();
                }
            }
        });

        // initMenu runs again on every MessageEvent, so the 5 dp decoration is added only the
        // first time and margins do not stack.
        if (mBinding.rv.getItemDecorationCount() == 0)
            mBinding.rv.addItemDecoration(new MarginDecoration(MetaUtils.dp2px(getActivity(), 5)));
        ArrayList<AppEntity> arrayList = MetaSet.getMenus();
        // The adapter gets its own list, a shallow copy of what MetaSet.getMenus() returns.
        mAppEntities = new ArrayList<>();
        mAppEntities.addAll(arrayList);
        mLauncherMenuAdapter = new LauncherMenuAdapter(mAppEntities);
        mBinding.rv.setAdapter(mLauncherMenuAdapter);
        mLauncherMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<AppEntity, ?> adapter, @NonNull View view, int position) {
                // Dispatches on entry type: 101 starts another app by package name, 102 opens an
                // in-app screen by action, 103 runs a built-in function, and 104 routes on the
                // plugin's own type; other types do nothing.
                AppEntity appEntity = adapter.getItems().get(position);
                if (appEntity.getType() == 101) {
                    AppUtils.launchApp(appEntity.getPackageName());
                } else if (appEntity.getType() == 102) {
                    MetaUtils.launchInsideApp(getActivity(), appEntity.getAction());
                } else if (appEntity.getType() == 103) {
                    // Only the home action is handled; any other action falls through the switch
                    // with no effect.
                    switch (appEntity.getAction()) {
                        case "com.bravorio.meta.action.appinsidefunction.home":// 显示壁纸
                            showWallpapaer();
                            EventBus.getDefault().post(new WallpaperEvent(WallpaperEvent.eventWebBack));
                            break;
                    }
                } else if (appEntity.getType() == 104) {
                    // Plugin types 204 and 207 both open the calendar screen.
                    if (appEntity.getPluginEntity().getType() == 204) {
                        MetaUtils.launchInsideApp(getContext(), "com.bravorio.meta.action.calendar");
                    } else if (appEntity.getPluginEntity().getType() == 207) {
                        MetaUtils.launchInsideApp(getContext(), "com.bravorio.meta.action.calendar");
                    } else if (appEntity.getPluginEntity().getType() == 203) {  // 地图切换
                        // Refreshes the map and menu position before the map is toggled.
                        setMapLayoutpar();
                        mBinding.amapBackground.toggleShowMap();
                    } else if (appEntity.getPluginEntity().getType() == 202) {  // 查看天气
                        new WeatherDialog(getActivity()).show();
                    } else if (appEntity.getPluginEntity().getType() == 201) {
                        // Flips the music window between VISIBLE and GONE; an INVISIBLE window
                        // counts as shown and becomes GONE.
                        if (mBinding.musicWindow.getVisibility() == View.GONE) {
                            mBinding.musicWindow.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.musicWindow.setVisibility(View.GONE);
                        }
                        // Must follow the visibility change: with no saved map layout, hiding the
                        // music window lets the map span the full width, and showing it restores
                        // the 280 dp left margin.
                        setMapLayoutpar();
                        mBinding.amapBackground.changeMapSize();
                    }
                }
            }
        });
        mLauncherMenuAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener<AppEntity>() {
            @Override
            public boolean onLongClick(@NonNull BaseQuickAdapter<AppEntity, ?> adapter, @NonNull View view, int position) {
                AppEntity appEntity = adapter.getItems().get(position);
                // Only a long press on the settings entry (type 102 with the set action) is
                // consumed; every other long press returns false.
                if (appEntity.getType() == 102) {
                    if (appEntity.getAction().equals("com.bravorio.meta.action.set")) {

                        // Each press toggles drag mode: if dragging is already on, the layout is
                        // saved and drag mode ends, otherwise drag mode starts.
                        if (mBinding.flDragview.isOpenDrag) {
                            saveLayout();
                        } else {
                            ToastUtils.showShort("已开启桌面布局拖动");
                            mBinding.flDragview.setAllDrag(mBinding.musicWindow,mBinding.amapBackground);
                            mBinding.amapBackground.hideMap();
                            mBinding.musicWindow.setVisibility(View.VISIBLE);
                            mBinding.amapBackground.setVisibility(View.VISIBLE);
                            mBinding.menuDragLeft.setVisibility(View.VISIBLE);
                            mBinding.menuDragRight.setVisibility(View.VISIBLE);
                            // INVISIBLE keeps the list's space in the layout while it is hidden.
                            mBinding.rv.setVisibility(View.INVISIBLE);
                            mBinding.btnSave.setVisibility(View.VISIBLE);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.flMenuDragview.getLayoutParams();
                            layoutParams.gravity = Gravity.START | Gravity.TOP;
                            // Pins the menu container at its current top with start|top gravity,
                            // so switching gravity does not move it before dragging starts.
                            layoutParams.topMargin = mBinding.flMenuDragview.getTop();
                            mBinding.flMenuDragview.setLayoutParams(layoutParams);
                            // The red background marks the container as draggable; saveLayout sets
                            // it back to transparent.
                            mBinding.flMenuDragview.setBackgroundColor(Color.parseColor("#ff3233"));
                            mBinding.flDragview.setAllMenuDrag(mBinding.menuDragLeft,mBinding.menuDragRight,mBinding.flMenuDragview);
                            setMapLayoutpar();
                            // Flipped here and again in saveLayout, so entering and leaving drag
                            // mode must stay paired.
                            mBinding.flDragview.isOpenDrag = !mBinding.flDragview.isOpenDrag;
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // The save button, visible only in drag mode, saves on a long press.
        mBinding.btnSave.setOnLongClickListener(view -> {
            saveLayout();
            return false;
        });
    }

    /**
     * Stores the dragged positions of the music window, map and menu container through the drag
     * container, then undoes each change made on entering drag mode: dragging is cleared, the map
     * shown, the handles and save button hidden, and the list and a transparent background
     * restored.
     */
    private void saveLayout() {
        mBinding.flDragview.saveChildLayoutParams(mBinding.musicWindow,mBinding.amapBackground);
        mBinding.flDragview.clearAllDrag(mBinding.musicWindow,mBinding.amapBackground);
        mBinding.amapBackground.showMap();
        mBinding.flDragview.saveMenuLayoutParams(mBinding.flMenuDragview);
        mBinding.flDragview.clearAllMenuDrag(mBinding.menuDragLeft,mBinding.menuDragRight,mBinding.flMenuDragview);
        mBinding.menuDragLeft.setVisibility(View.GONE);
        mBinding.menuDragRight.setVisibility(View.GONE);
        mBinding.rv.setVisibility(View.VISIBLE);
        mBinding.btnSave.setVisibility(View.GONE);
        mBinding.flMenuDragview.setBackgroundColor(Color.parseColor("#00000000"));
        ToastUtils.showShort("布局已经保存");
        mBinding.flDragview.isOpenDrag = !mBinding.flDragview.isOpenDrag;
    }

    /**
     * 显示壁纸
     */
    private void showWallpapaer() {
        // Hides both the map and the music window; the menu list stays visible.
        mBinding.amapBackground.hideMap();
        mBinding.musicWindow.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Removes only the callback set by the latest initMenu call.
        LocationManager.getInstance().removeListener(mLocationCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        onResume = false;
        // The map is hidden through hideMapDaduan on every pause; onResume shows it again only if
        // isShowMap still reports it as shown.
        mBinding.amapBackground.hideMapDaduan();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResume = true;
        if (mBinding.amapBackground.isShowMap())
            mBinding.amapBackground.showMapDelay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AmapActionEvent event) {
        // Events that arrive while paused are dropped, so the map is not shown in the background.
        if (onResume) {
            if (mBinding.amapBackground.isShowMap())
                mBinding.amapBackground.showMapDelay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Rebuilds the menu from MetaSet with a new list, adapter and location callback.
        initMenu();
    }

    /**
     * 显示隐藏菜单列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeMenuDisplayEvent event) {
        // Toggles between VISIBLE and GONE; INVISIBLE, as set in drag mode, counts as hidden and
        // becomes VISIBLE.
        mBinding.rv.setVisibility(mBinding.rv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

}
