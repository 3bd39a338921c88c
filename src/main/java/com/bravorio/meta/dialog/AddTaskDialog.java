/*
 * Builds a bottom sheet with three seven-column grids: three fixed built-in task entries, the user
 * apps and the system apps. initView creates all three adapters empty. It then loads both app
 * lists through TaskExecutor off the main thread and switches back to the UI thread to apply day
 * or night colours, hide the progress view and fill the two app adapters. The click listener set
 * from outside is shared by all three adapters, but it is read only while the adapters are built,
 * so setOnItemClickListener has to be called before initView runs. Dismissal is forwarded to an
 * optional OnDismissListener.
 */
package com.bravorio.meta.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.bravorio.meta.R;
import com.bravorio.meta.app.AppInfoManage;
import com.bravorio.meta.base.BaseBottomSheetFragment;
import com.bravorio.meta.databinding.FragmentAppsTaskBinding;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.ui.adapter.AppListAdapter;
import com.bravorio.meta.uitls.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class AddTaskDialog extends BaseBottomSheetFragment {

    private ArrayList<AppEntity> mInsideApps;
    private AppListAdapter mAppsSysAdapter;
    private AppListAdapter mAppsInsideAdapter;
    private AppListAdapter mAppsUserAdapter;
    private FragmentAppsTaskBinding mBinding;
    /**
     * Handed to each adapter during initView; changing it afterwards does not reach adapters that
     * were already built.
     */
    private BaseQuickAdapter.OnItemClickListener<AppEntity> mAppEntityOnItemClickListenerner;
    /**
     * Start as empty lists so they are never null, then are replaced by the AppInfoManage results
     * on the worker thread before the UI callback reads them.
     */
    private List<AppEntity> sysApps;
    private List<AppEntity> userApps;
    /**
     * Column count for all three grids, also passed as span count to the spacing decoration so the
     * two agree.
     */
    int num = 7;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentAppsTaskBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        userApps = new ArrayList<>();
        sysApps = new ArrayList<>();
        // Runs before the worker is started so both app adapters exist by the time the UI callback
        // calls setItems on them.
        initApps();
        TaskExecutor.self().run(new Runnable() {
            @Override
            public void run() {
                sysApps = AppInfoManage.getInstance().getAllSystemApps();
                userApps = AppInfoManage.getInstance().getAllUserApps();
                ViewUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Colours are applied only here, once loading has finished, so until then
                        // the sheet keeps the layout's own styling.
                        if(MetaStyle.self().isDayMode()){
                            mBinding.llListBg.setBackgroundResource(R.drawable.banyuan);
                            mBinding.tvInside.setTextColor(Color.parseColor("#202020"));
                            mBinding.tvUsers.setTextColor(Color.parseColor("#202020"));
                            mBinding.tvSystem.setTextColor(Color.parseColor("#202020"));
                        }else{
                            mBinding.llListBg.setBackgroundResource(R.drawable.banyuan_night);
                            mBinding.tvInside.setTextColor(Color.parseColor("#f0f0f0"));
                            mBinding.tvUsers.setTextColor(Color.parseColor("#f0f0f0"));
                            mBinding.tvSystem.setTextColor(Color.parseColor("#f0f0f0"));
                        }

                        // Each list is replaced wholesale, so the adapters are redrawn with
                        // notifyDataSetChanged rather than per-item updates.
                        mBinding.pros.setVisibility(View.GONE);
                        mAppsUserAdapter.setItems(userApps);
                        mAppsUserAdapter.notifyDataSetChanged();
                        mAppsSysAdapter.setItems(sysApps);
                        mAppsSysAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void initApps() {
        initSystemApps();
        initUserApps();
        initInsideApps();

    }

    private void initInsideApps() {
        mBinding.rvInsideapps.setLayoutManager(new GridLayoutManager(getContext(), num));
        mBinding.rvInsideapps.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));
        mAppsInsideAdapter = new AppListAdapter();
        mBinding.rvInsideapps.setAdapter(mAppsInsideAdapter);
        AppEntity entity1;
        AppEntity entity2;
        AppEntity entity3;

        // A new list is built on every call, holding three entries that all use type 103; entries
        // two and three also share one action string, so only their task type of 2 or 3 tells them
        // apart.
        mInsideApps = new ArrayList<>();
        entity1 = new AppEntity(103,
                "开启WIFI", "auto", "com.bravorio.meta.action.appinsidefunction.home");
        entity1.setTaskType(1);
        mInsideApps.add(entity1);

        entity2 = new AppEntity(103,
                "播放音乐", "auto", "com.bravorio.meta.action.appinsidefunction.xfmap");
        entity2.setTaskType(2);
        mInsideApps.add(entity2);

        entity3 = new AppEntity(103, "原车桌面唤醒", "auto", "com.bravorio.meta.action.appinsidefunction.xfmap");
        entity3.setTaskType(3);
        mInsideApps.add(entity3);

        mAppsInsideAdapter.setItems(mInsideApps);
        // Unlike the app grids, this grid's items are fixed here and need no background load.
        mAppsInsideAdapter.setOnItemClickListener(mAppEntityOnItemClickListenerner);


    }


    /**
     * Raw parameter type: any OnItemClickListener is accepted and stored in the typed AppEntity
     * listener field.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener mAppEntityOnItemClickListenerner) {
        this.mAppEntityOnItemClickListenerner = mAppEntityOnItemClickListenerner;
    }


    private void initUserApps() {
        mBinding.rvApps.setLayoutManager(new GridLayoutManager(getContext(), num));
        mBinding.rvApps.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));
        mAppsUserAdapter = new AppListAdapter();
        mBinding.rvApps.setAdapter(mAppsUserAdapter);
        mAppsUserAdapter.setOnItemClickListener(mAppEntityOnItemClickListenerner);
    }

    private void initSystemApps() {
        mBinding.rvAppsSystem.setLayoutManager(new GridLayoutManager(getContext(), num));
        mBinding.rvAppsSystem.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));
        mAppsSysAdapter = new AppListAdapter();
        mBinding.rvAppsSystem.setAdapter(mAppsSysAdapter);
        mAppsSysAdapter.setOnItemClickListener(mAppEntityOnItemClickListenerner);
    }


    OnDismissListener mOnDismissListener;

    public void setOnDismissListener(OnDismissListener dismissListener) {
        mOnDismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Base dismissal runs first, then the optional callback; with no listener set, dismissal
        // ends here.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onBottomSheetDismissed();
        }
    }

    public interface OnDismissListener {
        void onBottomSheetDismissed();
    }
}
