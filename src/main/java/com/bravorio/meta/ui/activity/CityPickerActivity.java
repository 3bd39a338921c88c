/*
 * Shows a bottom-anchored panel of apps in three seven-column grids: system apps, user apps and
 * inside apps from MetaUtils. initView sizes the window and builds all three adapters through
 * initApps. It then loads the system and user lists on a TaskExecutor task, and hands them to
 * their adapters on the UI thread while hiding the progress view. Tapping an item launches it and
 * closes the panel, except in choose mode set by setChooseApp, which blocks user-grid launches.
 */
package com.bravorio.meta.ui.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.QuickDragAndSwipe;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.bravorio.meta.app.AppInfoManage;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.ActivityCityPickerBinding;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.ui.adapter.AppListAdapter;
import com.bravorio.meta.uitls.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends BaseActivity {

    private ActivityCityPickerBinding mBinding;
    /**
     * These are created by initApps before the background load is submitted, so the UI-thread
     * callback finds them non-null.
     */
    private AppListAdapter mAppsUserAdapter, mAppsSysAdapter, mAppsInsideAdapter;
    private List<AppEntity> userApps, sysApps;
    private ArrayList<AppEntity> mInsideApps;
    /**
     * Column count shared by every grid layout and its spacing decoration, so the two stay in
     * step.
     */
    int num = 7;
    boolean ischoose = false;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater layoutInflater) {
        mBinding = ActivityCityPickerBinding.inflate(layoutInflater);
        return mBinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setFinishOnTouchOutside(true);
        //按照屏幕宽高设置界面尺寸
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division truncates before scaling: a 1080-pixel-wide screen gives 1080 / 100 =
        // 10, then 10 * 70 = 700 pixels, not 756. The height likewise rounds down to a whole
        // hundred, so 1920 becomes 1900.
        params.width = getResources().getDisplayMetrics().widthPixels / 100 * 70;
        params.height = getResources().getDisplayMetrics().heightPixels / 100 * 100;
        params.gravity = Gravity.BOTTOM;//底部
        params.format = PixelFormat.TRANSPARENT;
        window.setAttributes(params);

        // These placeholders keep the fields non-null until the background task replaces them.
        userApps = new ArrayList<>();
        sysApps = new ArrayList<>();

        // This must run before the task below is submitted, because its UI callback uses the
        // adapters created here.
        initApps();


        TaskExecutor.self().run(new Runnable() {
            @Override
            public void run() {
                // Both queries run off the main thread; the fields are reassigned here and then
                // read by the UI runnable.
                sysApps = AppInfoManage.getInstance().getAllSystemApps();
                userApps = AppInfoManage.getInstance().getAllUserApps();

                ViewUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pros.setVisibility(View.GONE);

                        mAppsUserAdapter.setItems(userApps);
                        mAppsUserAdapter.notifyDataSetChanged();

                        mAppsSysAdapter.setItems(sysApps);
                        mAppsSysAdapter.notifyDataSetChanged();

                    }
                });
            }
        });

        // Checked only once, so calling setChooseApp after initView leaves the inside section
        // visible while still blocking user-app launches.
        if (ischoose)
        {
            mBinding.rvInsideapps.setVisibility(View.GONE);
            mBinding.tvInside.setVisibility(View.GONE);
        }
    }

    private void initApps() {
        initSystemApps();
        initUserApps();
        initInsideApps();
    }

    private void initInsideApps() {
        mBinding.rvInsideapps.setLayoutManager(new GridLayoutManager(this, num));
        mBinding.rvInsideapps.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));
        mAppsInsideAdapter = new AppListAdapter();
        mBinding.rvInsideapps.setAdapter(mAppsInsideAdapter);
        // Unlike the system and user lists, the inside list is fetched synchronously, so it shows
        // without waiting for the background task.
        mInsideApps = MetaUtils.getAppInsides();
        mAppsInsideAdapter.setItems(mInsideApps);
        mAppsInsideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
            @Override
            public void onClick(BaseQuickAdapter<AppEntity, ?> adapter, View view, int position) {
                // Inside apps are launched by their action string rather than by a package name.
                MetaUtils.launchInsideApp(CityPickerActivity.this, mAppsInsideAdapter.getItem(position).getAction());
                finish();
            }
        });

    }


    public void setChooseApp() {
        ischoose = true;
    }

    private void initUserApps() {
        mBinding.rvApps.setLayoutManager(new GridLayoutManager(this, num));

        mBinding.rvApps.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));

        mAppsUserAdapter = new AppListAdapter();
        mBinding.rvApps.setAdapter(mAppsUserAdapter);
        // Dragging is allowed in all four directions so icons can move across rows and columns;
        // swiping items away is turned off.
        QuickDragAndSwipe dragAndSwipe = new QuickDragAndSwipe().setDragMoveFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN).setItemViewSwipeEnabled(false);
        // The user adapter is the data callback, so it receives the moves made by dragging.
        dragAndSwipe.attachToRecyclerView(mBinding.rvApps).setDataCallback(mAppsUserAdapter);

        mAppsUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
            @Override
            public void onClick(BaseQuickAdapter<AppEntity, ?> adapter, View view, int position) {
                // In choose mode a tap in the user grid does nothing and the panel stays open.
                if (ischoose) {
                    return;
                }
                AppUtils.launchApp(mAppsUserAdapter.getItem(position).getPackageName());
                finish();
            }
        });
    }

    private void initSystemApps() {
        mBinding.rvAppsSystem.setLayoutManager(new GridLayoutManager(this, num));

        mBinding.rvAppsSystem.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));

        mAppsSysAdapter = new AppListAdapter();
        mBinding.rvAppsSystem.setAdapter(mAppsSysAdapter);
        mAppsSysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
            @Override
            public void onClick(BaseQuickAdapter<AppEntity, ?> adapter, View view, int position) {
                // System-grid taps ignore ischoose and always launch and close.
                AppUtils.launchApp(mAppsSysAdapter.getItem(position).getPackageName());
                finish();
            }
        });

    }
}
