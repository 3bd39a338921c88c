/*
 * Builds a home-screen fragment with a horizontal menu strip of app entries, an optional music
 * panel and a map background view. getLayoutId chooses the layout from the desktop show mode.
 * initView registers with EventBus, looks up the views, builds the menu through initMenu, and then
 * applies the music placement and visibility settings from the app config. Menu taps branch on the
 * entry type and plugin type to launch apps, open internal screens, or toggle the music panel and
 * map. Lifecycle callbacks and EventBus events hide, reshow or resize the map, or rebuild the
 * menu, and onDestroyView undoes both the EventBus and location registrations.
 */
package com.bravorio.meta.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.itemdecoration.MarginDecoration;
import com.bravorio.meta.R;
import com.bravorio.meta.app.LocationManager;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.dialog.WeatherDialog;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.event.AmapActionEvent;
import com.bravorio.meta.event.HomeMenuDisplayEvent;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.event.WallpaperEvent;
import com.bravorio.meta.interfaces.DoLocationCallback;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.ui.adapter.LauncherMenuAdapter;
import com.bravorio.meta.view.AmapBackgroundView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LauncherModeNormalFragment extends BaseFragment {
    private RecyclerView mRvMenu;
    private View mMusicWindow;
    private LinearLayout mTopContent;
    private LauncherMenuAdapter mLauncherMenuAdapter;
    private ArrayList<AppEntity> mAppEntities;
    private AppSet mAppConfig;
    private AmapBackgroundView mAmapBackgroundView;
    /**
     * Static, so the last reported district outlives any single fragment instance; the weather
     * view is refreshed only when a new report differs from this stored value.
     */
    private static String mDistrict = "";
    /**
     * Kept so onDestroyView can remove exactly the callback instance that initMenu registered.
     */
    private DoLocationCallback mLocationCallback;

    public static LauncherModeNormalFragment newInstance() {
        Bundle args = new Bundle();
        LauncherModeNormalFragment fragment = new LauncherModeNormalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Mode "9" selects the left-map layout; "1" and every other value fall back to the normal
        // layout, so an unknown mode such as "5" still gets fragment_launcher_mode_normal.
        String desktopShowMode = MetaSet.getAppSet().getDesktopShowMode();
        if (desktopShowMode.equals("1")) {
            return R.layout.fragment_launcher_mode_normal;
        } else if (desktopShowMode.equals("9")) {
            return R.layout.fragment_launcher_mode_leftmap;
        }
        return R.layout.fragment_launcher_mode_normal;
    }

    @Override
    public void initView(View view) {
        super.initView(view);


        // Registered on each view creation and unregistered in onDestroyView, so the two calls
        // stay paired with the view's lifetime.
        EventBus.getDefault().register(this);

        mMusicWindow = mRootView.findViewById(R.id.music_window);
        mTopContent = mRootView.findViewById(R.id.topContent);
        mAmapBackgroundView = mRootView.findViewById(R.id.amap_background);
        mRvMenu = mRootView.findViewById(R.id.rv);
        // Must run before mAppConfig is read below, because initMenu is where mAppConfig is
        // assigned.
        initMenu();

        // Mode "1" keeps the top row in left-to-right order; any other value mirrors it so the
        // music panel sits on the opposite side.
        if (mAppConfig.getMusicLocationMode().equals("1")) {
            mTopContent.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            mTopContent.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        boolean normalShowMusic = mAppConfig.isNormalShowMusic();
        boolean normalShowMap = mAppConfig.isNormalShowMap();


        // Visibility is only ever switched on here, so when the setting is off the panel keeps
        // whatever visibility the layout declares.
        if (normalShowMusic) {
            mMusicWindow.setVisibility(View.VISIBLE);
        }

        if (normalShowMap) {
            mAmapBackgroundView.showMapDelay();
        }


    }

    /**
     * Runs from initView and again on every MessageEvent, rebuilding the layout manager, adapter,
     * location callback and click listener each time from MetaSet's current menus.
     */
    private void initMenu() {
        mAppConfig = MetaSet.getAppSet();
        ArrayList<AppEntity> menus;

        mRvMenu.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Guards against stacking another 5 dp margin decoration each time initMenu repeats on the
        // same RecyclerView.
        if (mRvMenu.getItemDecorationCount() == 0)
            mRvMenu.addItemDecoration(new MarginDecoration(MetaUtils.dp2px(getActivity(), 5.0F)));

        menus = MetaSet.getMenus();
        // Copies the menus into a new list, so the adapter holds its own list rather than the one
        // MetaSet returned.
        mAppEntities = new ArrayList<>();

        mAppEntities.addAll(menus);


        mLauncherMenuAdapter = new LauncherMenuAdapter(mAppEntities);
        Log.i("menu","更新天气的地方");
        // The callback reference is stored in mLocationCallback so the most recent registration is
        // the one removed in onDestroyView.
        LocationManager.getInstance().setListener(mLocationCallback = new DoLocationCallback() {
            @Override
            public void done(String district) {
                Log.d("TAG", "定位成功 - " + district);


                // For example, reports of "A" then "A" refresh the weather view once; a later "B"
                // refreshes it again.
                if (!mDistrict.equals(district)) {
                    mDistrict = district;
                    mLauncherMenuAdapter.updateWeatherView();
                }

            }
        });

        mRvMenu.setAdapter(mLauncherMenuAdapter);

        mLauncherMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<AppEntity, ?> adapter, @NonNull View view, int position) {
                // Type 101 launches an installed package, 102 opens an internal action, 103 runs
                // an in-app function chosen by action string, and 104 dispatches on the plugin
                // entity's type.
                AppEntity appEntity = adapter.getItems().get(position);

                if (appEntity.getType() == 101) {
                    AppUtils.launchApp(appEntity.getPackageName());
                } else if (appEntity.getType() == 102) {
                    MetaUtils.launchInsideApp(getActivity(), appEntity.getAction());
                } else if (appEntity.getType() == 103) {

                    String action = appEntity.getAction();
                    // Only the home action is handled; any other 103 action does nothing.
                    switch (action) {

                        case "com.bravorio.meta.action.appinsidefunction.home":
                            // Hides the map and music panel before posting the wallpaper event.
                            showWallpapaer();



                            EventBus.getDefault().post(new WallpaperEvent(WallpaperEvent.eventWebBack));
                            break;
                    }

                } else if (appEntity.getType() == 104) {
                    // Plugin types 204 and 207 open the same calendar action, 203 toggles the map,
                    // 202 opens the weather dialog, and 201 toggles the music panel.
                    if (appEntity.getPluginEntity().getType() == 204) {

                        MetaUtils.launchInsideApp(getContext(), "com.bravorio.meta.action.calendar");

                    } else if (appEntity.getPluginEntity().getType() == 207) {
                        MetaUtils.launchInsideApp(getContext(), "com.bravorio.meta.action.calendar");
                    } else if (appEntity.getPluginEntity().getType() == 203) {

                        mAmapBackgroundView.toggleShowMap();
                    } else if (appEntity.getPluginEntity().getType() == 202) {
                        new WeatherDialog(getActivity()).show();
                    } else if (appEntity.getPluginEntity().getType() == 201) {

                        if (mMusicWindow.getVisibility() == View.GONE) {
                            mMusicWindow.setVisibility(View.VISIBLE);
                        } else {
                            mMusicWindow.setVisibility(View.GONE);
                        }
                        // Called after the panel's visibility flips, so the map can adapt to the
                        // space that has been freed or taken.
                        mAmapBackgroundView.changeMapSize();

                    }
                }


            }
        });


    }


    private void showWallpapaer() {
        mAmapBackgroundView.hideMap();
        mMusicWindow.setVisibility(View.GONE);
    }

    /**
     * Set in onResume and cleared in onPause; the AmapActionEvent handler reads it so the map is
     * reshown only while the fragment is resumed.
     */
    boolean onResume;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        LocationManager.getInstance().removeListener(mLocationCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        onResume = false;
        // Hides the map while paused; onResume brings it back only if isShowMap still reports it
        // as shown.
        mAmapBackgroundView.hideMapDaduan();

    }

    @Override
    public void onResume() {
        super.onResume();
        onResume = true;
        if (mAmapBackgroundView.isShowMap()) {
            mAmapBackgroundView.showMapDelay();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AmapActionEvent amapActionEvent) {

        if (onResume && mAmapBackgroundView.isShowMap()) {
            mAmapBackgroundView.showMapDelay();
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        initMenu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeMenuDisplayEvent event) {
        // Flips the menu strip between shown and gone, then resizes the map to fit the changed
        // space.
        mRvMenu.setVisibility(mRvMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mAmapBackgroundView.changeMapSize();

    }


}
