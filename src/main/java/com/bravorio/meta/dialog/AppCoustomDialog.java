/*
 * Shows a non-cancelable dialog, sized from the screen's width and height, in which the user and
 * system app lists appear as seven-column grids whose cells can be dragged in any direction to
 * reorder them. Both lists start empty, are loaded through TaskExecutor off the main thread, and
 * are handed to their adapters on the UI thread, which also hides the progress view. The save
 * button writes both lists to local storage and to AppInfoManage's in-memory copies, then
 * dismisses; the cancel button dismisses without saving. Day or night colours are chosen once,
 * while the dialog is being built.
 */
package com.bravorio.meta.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.QuickDragAndSwipe;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.bravorio.meta.R;
import com.bravorio.meta.app.AppInfoManage;
import com.bravorio.meta.databinding.DialogAppCoustomBinding;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.MetaTips;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.ui.adapter.AppListAdapter;
import com.bravorio.meta.ui.adapter.ConstomAppListAdapter;
import com.bravorio.meta.uitls.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public  class AppCoustomDialog extends Dialog {
    private DialogAppCoustomBinding mBinding;
    private Context mContext;
    private ConstomAppListAdapter mAppsSysAdapter;
    private AppListAdapter mAppsInsideAdapter;
    private ConstomAppListAdapter mAppsUserAdapter;
    private BaseQuickAdapter.OnItemClickListener<AppEntity> mAppEntityOnItemClickListenerner;
    private ArrayList<AppEntity> mInsideApps;
    private List<AppEntity> userApps;
    private List<AppEntity> sysApps;
    int num = 7;

    public AppCoustomDialog(Context context) {
        super(context, R.style.Dialog_NoTitle);
        initLifecycle();
        init(context);
        // Integer division runs first, so the size is rounded down to whole hundredths: a
        // 1920-pixel-wide screen gives 1920 / 100 = 19, times 95 = 1805 rather than 1824.
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels / 100 * 95, context.getResources().getDisplayMetrics().heightPixels / 100 * 80);
    }

    private void init(Context context) {
        mBinding = DialogAppCoustomBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // Back presses and touches outside do not close the dialog, so the cancel and save buttons
        // are what close it.
        setCancelable(false);

        if (MetaStyle.self().isDayMode()) {
            mBinding.cvListBg.setBackgroundColor(Color.parseColor("#f0f0f0"));
            mBinding.tvTitle.setTextColor(Color.parseColor("#000000"));

            mBinding.tvSubtitle.setTextColor(Color.parseColor("#666666"));
            mBinding.tvInside.setTextColor(Color.parseColor("#202020"));
            mBinding.tvUsers.setTextColor(Color.parseColor("#202020"));
            mBinding.tvSystems.setTextColor(Color.parseColor("#202020"));
            mBinding.tvCancel.setTextColor(Color.parseColor("#666666"));

        } else {
            mBinding.cvListBg.setBackgroundColor(Color.parseColor("#202020"));
            mBinding.tvTitle.setTextColor(Color.parseColor("#f0f0f0"));

            mBinding.tvSubtitle.setTextColor(Color.parseColor("#d0d0d0"));
            mBinding.tvInside.setTextColor(Color.parseColor("#f0f0f0"));
            mBinding.tvUsers.setTextColor(Color.parseColor("#f0f0f0"));
            mBinding.tvSystems.setTextColor(Color.parseColor("#f0f0f0"));
            mBinding.tvCancel.setTextColor(Color.parseColor("#f0f0f0"));

        }

        // Non-null placeholders until the worker replaces them with the AppInfoManage results.
        userApps = new ArrayList<>();
        sysApps = new ArrayList<>();

        // Adapters must exist before the worker starts, because its UI callback calls setItems on
        // both.
        initApps();

        TaskExecutor.self().run(new Runnable() {
            @Override
            public void run() {
                sysApps = AppInfoManage.getInstance().getAllSystemApps();
                userApps = AppInfoManage.getInstance().getAllUserApps();
                ViewUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Hiding the progress view here also unlocks the save button, which
                        // ignores taps while the progress view is visible.
                        mBinding.pros.setVisibility(View.GONE);
                        mAppsUserAdapter.setItems(userApps);
                        mAppsUserAdapter.notifyDataSetChanged();
                        mAppsSysAdapter.setItems(sysApps);
                        mAppsSysAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        mBinding.tvCancel.setOnClickListener(v -> {
            setOpenDismiss();
        });
        mBinding.tvSava.setOnClickListener(v -> {
            // The progress view is hidden only by the load callback, so while it is visible the
            // lists may still be the empty placeholders, and saving them is skipped.
            if (mBinding.pros.getVisibility() == View.VISIBLE) return;
            MetaTips.showShort("保存成功");
            // System apps are saved first, then user apps; for each, the local copy is written
            // before AppInfoManage's in-memory list is replaced.
            AppInfoManage.getInstance().saveLocalSysAllApps(sysApps);
            AppInfoManage.getInstance().setAllSystemApps(sysApps);
            AppInfoManage.getInstance().saveLocalUserAllApps(userApps);
            AppInfoManage.getInstance().setAllUserApps(userApps);
            dismiss();
        });
    }


    private void initApps(){

        if (mAppEntityOnItemClickListenerner == null) {
            mAppEntityOnItemClickListenerner = new BaseQuickAdapter.OnItemClickListener<AppEntity>() {

                @Override
                public void onClick(BaseQuickAdapter<AppEntity, ?> adapter, View view, int position) {
                    AppUtils.launchApp(mAppsUserAdapter.getItem(position).getPackageName());
                    AppCoustomDialog.this.dismiss();
                }
            };
        }
        initSystemApps();
        initUserApps();
    }

    private void initInsideApps() {
        mBinding.rvInsideapps.setLayoutManager(new GridLayoutManager(getContext(), num));
        mBinding.rvInsideapps.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));
        mAppsInsideAdapter = new AppListAdapter();
        mBinding.rvInsideapps.setAdapter(mAppsInsideAdapter);
        mInsideApps = MetaUtils.getAppInsides();
        mAppsInsideAdapter.setItems(mInsideApps);
        mAppsInsideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {

            @Override
            public void onClick(BaseQuickAdapter<AppEntity, ?> adapter, View view, int position) {
                MetaUtils.launchInsideApp(getContext(), mAppsInsideAdapter.getItem(position).getAction());
                setOpenDismiss();
            }
        });

    }


    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener mAppEntityOnItemClickListenerner) {
        this.mAppEntityOnItemClickListenerner = mAppEntityOnItemClickListenerner;
    }


    private void initUserApps() {
        mBinding.rvApps.setLayoutManager(new GridLayoutManager(getContext(), num));
        mBinding.rvApps.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));
        // This adapter is given to QuickDragAndSwipe as its data callback below, so drags move
        // items within its list.
        mAppsUserAdapter = new ConstomAppListAdapter();
        mBinding.rvApps.setAdapter(mAppsUserAdapter);
        QuickDragAndSwipe mQuickDragAndSwipe = new QuickDragAndSwipe();
        // All four directions are allowed because items sit in a grid and can move across rows as
        // well as columns; swiping is disabled so a sideways gesture never removes an app.
        mQuickDragAndSwipe.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        mQuickDragAndSwipe.setItemViewSwipeEnabled(false);
        mQuickDragAndSwipe.attachToRecyclerView(mBinding.rvApps);
        mQuickDragAndSwipe.setDataCallback(mAppsUserAdapter);
    }

    private void initSystemApps() {
        mBinding.rvAppsSystem.setLayoutManager(new GridLayoutManager(getContext(), num));
        mBinding.rvAppsSystem.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));
        mAppsSysAdapter = new ConstomAppListAdapter();
        mBinding.rvAppsSystem.setAdapter(mAppsSysAdapter);
        QuickDragAndSwipe mQuickDragAndSwipe = new QuickDragAndSwipe();
        mQuickDragAndSwipe.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        mQuickDragAndSwipe.setItemViewSwipeEnabled(false);
        mQuickDragAndSwipe.attachToRecyclerView(mBinding.rvAppsSystem);
        mQuickDragAndSwipe.setDataCallback(mAppsSysAdapter);
    }

    AppsManagerFragment.OnDismissListener mOnDismissListener;

    public interface OnDismissListener {
        void onBottomSheetDismissed();
    }

    boolean isEventDismiss = true;

    /**
     * Shared by the cancel button and the inside-app click handler.
     */
    private void setOpenDismiss() {
        isEventDismiss = true;
        dismiss();
        isEventDismiss = true;
    }


    private void initLifecycle() {

    }
}
