/*
 * Shows a dialog with three seven-column app grids: installed user apps, system apps and in-app
 * entries. The constructor first builds all three adapters and their click handlers. A background
 * task then fetches the user and system lists from AppInfoManage and posts them to the UI thread,
 * which hides the progress view and refills both adapters. In-app entries are loaded at once from
 * MetaUtils. A tap launches the chosen app and closes the dialog, unless choose mode is on or the
 * caller has set its own listener on the user and system grids.
 */
package com.bravorio.meta.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.QuickDragAndSwipe;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.bravorio.meta.app.AppInfoManage;
import com.bravorio.meta.databinding.FragmentAppsBinding;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.ui.adapter.AppListAdapter;
import com.bravorio.meta.uitls.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class AppsDialog extends Dialog {

    private FragmentAppsBinding mBinding;
    private AppListAdapter mAppsUserAdapter;
    private AppListAdapter mAppsSysAdapter;
    /**
     * Click handler shared by the user and system grids; initApps fills it with a launching
     * default only while it is still null.
     */
    private BaseQuickAdapter.OnItemClickListener<AppEntity> mAppEntityOnItemClickListenerner;

    /**
     * Column count for all three grid layouts and their spacing decorations.
     */
    int num = 7;
    /**
     * Choose mode, set by setChooseApp; while true the default click handler neither launches an
     * app nor dismisses.
     */
    boolean ischoose = false;

    @Nullable
    public ViewBinding obtainViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Inflated against the container without attaching to it, and kept as the current binding.
        mBinding = FragmentAppsBinding.inflate(inflater,container, false);
        return mBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public AppsDialog(Context context){
        super(context);
        initView(context);
        // The width is 80% of the screen, computed in integer steps that drop the part below 100
        // first: a 1080-pixel screen gives 1080/100 = 10, times 80 = 800 pixels. The height wraps
        // the content.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        getWindow().setLayout(dm.widthPixels/100*80, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    public void initView(Context context) {
        // Inflated without a parent and set as the content view, so the binding's views exist
        // before initApps wires the grids.
        mBinding = FragmentAppsBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // Both lists start empty so the fields are non-null until the background load assigns the
        // fetched lists.
        userApps = new ArrayList<>();
        sysApps = new ArrayList<>();
        // The adapters must exist before the task below runs, because its UI-thread callback
        // refills them.
        initApps();

        // Fetching the lists runs off the UI thread. Only hiding the progress view and the adapter
        // updates are posted back, since views may only be touched on the UI thread.
        TaskExecutor.self().run(new Runnable() {
            @Override
            public void run() {
                sysApps = AppInfoManage.getInstance().getShowSystemApps();
                userApps = AppInfoManage.getInstance().getShowUserApps();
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
        if (ischoose) {
            mBinding.rvInsideapps.setVisibility(View.GONE);
            mBinding.tvInside.setVisibility(View.GONE);
        }


    }

    /**
     * Enters choose mode: hides the in-app grid and its title, and stops the default user/system
     * click handler from launching apps.
     */
    public void setChooseApp() {
        ischoose = true;
        mBinding.rvInsideapps.setVisibility(View.GONE);
        mBinding.tvInside.setVisibility(View.GONE);
    }

    /**
     * Replaces the click handler on the user and system grids only; the in-app grid keeps its own
     * launcher.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        mAppEntityOnItemClickListenerner = listener;
        mAppsUserAdapter.setOnItemClickListener(listener);
        mAppsSysAdapter.setOnItemClickListener(listener);
    }

    private void initApps() {
        // The default is built only when no handler is set yet. It reads the item from whichever
        // adapter was clicked, so one instance serves both grids.
        if (mAppEntityOnItemClickListenerner == null) {
            mAppEntityOnItemClickListenerner = new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<AppEntity, ?> adapter, @NonNull View view, int position) {
                    if (ischoose) {
                        return;
                    }
                    AppUtils.launchApp(adapter.getItem(position).getPackageName());
                    dismiss();
                }
            };

        }
        // The handler above must exist before the system and user grids take it.
        initSystemApps();
        initUserApps();
        initInsideApps();


    }

    private AppListAdapter mAppsInsideAdapter;
    private ArrayList<AppEntity> mInsideApps;
    private void initInsideApps() {
        mBinding.rvInsideapps.setLayoutManager(new GridLayoutManager(getContext(), num));
        mBinding.rvInsideapps.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));

        mAppsInsideAdapter = new AppListAdapter();
        mBinding.rvInsideapps.setAdapter(mAppsInsideAdapter);

        // In-app entries come straight from MetaUtils rather than from the background load, so
        // this grid fills immediately. A tap launches an entry by its action string, not by a
        // package name.
        mInsideApps = MetaUtils.getAppInsides();
        mAppsInsideAdapter.setItems(mInsideApps);
        mAppsInsideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<AppEntity, ?> adapter, @NonNull View view, int position) {
                MetaUtils.launchInsideApp(getContext(), mAppsInsideAdapter.getItem(position).getAction());
                dismiss();
            }
        });
    }

    @SuppressLint({"NotifyDataSetChanged", "ClickableViewAccessibility"})
    private void initUserApps() {
        mBinding.rvApps.setLayoutManager(new GridLayoutManager(getContext(), num));
        mBinding.rvApps.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));

        mAppsUserAdapter = new AppListAdapter();
        mBinding.rvApps.setAdapter(mAppsUserAdapter);

        // Items can be dragged in all four directions, and swiping them away is turned off. The
        // adapter is the data callback, so drag moves are applied to its item list.
        QuickDragAndSwipe quickDragAndSwipe = new QuickDragAndSwipe().setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT)
                .setItemViewSwipeEnabled(false);//不能再桌面滑动了
        quickDragAndSwipe.attachToRecyclerView(mBinding.rvApps).setDataCallback(mAppsUserAdapter);
        mAppsUserAdapter.setOnItemClickListener(mAppEntityOnItemClickListenerner);

    }

    @SuppressLint("NotifyDataSetChanged")
    private void initSystemApps() {
        mBinding.rvAppsSystem.setLayoutManager(new GridLayoutManager(getContext(), num));
        mBinding.rvAppsSystem.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));

        mAppsSysAdapter = new AppListAdapter();
        mBinding.rvAppsSystem.setAdapter(mAppsSysAdapter);
        mAppsSysAdapter.setOnItemClickListener(mAppEntityOnItemClickListenerner);


    }

    private List<AppEntity> sysApps;
    private List<AppEntity> userApps;

    OnDismissListener mOnDismissListener;

    public interface OnDismissListener {
        void onBottomSheetDismissed();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

}
