/*
 * Lets the user build the launcher's menu bar from installed and built-in apps. Four source lists
 * (system, user, built-in "inside" apps and plugins) sit beside a horizontal menu bar read from
 * MetaSet. System and user apps load on a background task and are pushed into adapters that
 * initApps has already created. Edit mode, toggled by the Edit and Save buttons and held in
 * isEdit, makes taps on any source item append to the menu and enables drag and swipe on the bar.
 * Save writes the menu list and the AppSet back through MetaSet and posts a refresh MessageEvent.
 */
package com.bravorio.meta.ui.activity;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.QuickDragAndSwipe;
import com.chad.library.adapter.base.dragswipe.listener.OnItemSwipeListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.youth.banner.itemdecoration.MarginDecoration;
import com.bravorio.meta.R;
import com.bravorio.meta.app.AppInfoManage;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.ActivityAppsBinding;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaDialogs;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.ui.adapter.AppListAdapter;
import com.bravorio.meta.ui.adapter.LauncherMenuAdapter;
import com.bravorio.meta.uitls.TaskExecutor;
import com.bravorio.meta.weight.MyDragAndSwipe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppsActivity extends BaseActivity {
    private ActivityAppsBinding mBinding;
    private AppListAdapter mAppsSysAdapter;
    private AppListAdapter mAppsUserAdapter;
    private AppListAdapter mAppsInsideAdapter;
    private LauncherMenuAdapter mLauncherMenuAdapter;
    /**
     * Backs the menu-bar adapter and receives the items appended in edit mode; this is the list
     * written on Save.
     */
    private ArrayList<AppEntity> mMenuApps;
    /**
     * Reassigned in initInsideApps; the initial empty list is seen only before that call.
     */
    private ArrayList<AppEntity> mInsideApps = new ArrayList<AppEntity>();
    /**
     * Both lists start empty and are replaced by the background task; the adapters receive them
     * only on the UI thread.
     */
    private List<AppEntity> userApps = new ArrayList<>();
    private List<AppEntity> sysApps = new ArrayList<>();
    /**
     * Set to the menu entry at the swiped position when a swipe starts.
     */
    AppEntity currenMoveitem = null;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater layoutInflater) {
        mBinding = ActivityAppsBinding.inflate(layoutInflater);
        return mBinding;
    }

    /**
     * Gates addMenus: taps on the source lists change the menu only between pressing Edit and
     * pressing Save.
     */
    boolean isEdit=false;
    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();

        // This must run before the background task, whose UI-thread callback calls setItems on the
        // user and system adapters that initApps creates.
        initApps();
        // Installed apps are queried off the UI thread. The results are handed to the adapters on
        // the UI thread, where the progress view is also hidden.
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

        // Enters edit mode: it swaps the buttons, shows the tips and turns on long-press drag and
        // swipe for the menu bar, which initMenus leaves disabled.
        mBinding.btnEdit.setOnClickListener(view -> {
            mBinding.btnSave.setVisibility(View.VISIBLE);
            mBinding.btnEdit.setVisibility(View.GONE);
            mBinding.tvTips.setVisibility(View.VISIBLE);
            quickDragAndSwipe.setLongPressDragEnabled(true);
            quickDragAndSwipe.setItemViewSwipeEnabled(true);

            isEdit = true;
        });

        mBinding.btnSave.setOnClickListener(view -> {

            mBinding.btnSave.setVisibility(View.GONE);
            mBinding.btnEdit.setVisibility(View.VISIBLE);
            mBinding.tvTips.setVisibility(View.GONE);

            // The AppSet is re-read and saved unchanged alongside the menus; only the menu list is
            // changed by this screen.
            AppSet appSet = MetaSet.getAppSet();
            Log.i("vijoz", "当前开关状态：" + appSet.isHijack());
            MetaSet.saveMenus(mMenuApps);
            MetaSet.saveAppSet(appSet);
            {
                quickDragAndSwipe.setItemViewSwipeEnabled(false).setLongPressDragEnabled(false);
            }

            //通知悬浮窗刷新
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));

            ToastUtils.showShort("保存成功");
            isEdit=false;
        });

        int columns = (getResources().getDisplayMetrics().widthPixels) / 100;
        // Leaving asks for confirmation first, and finish runs only from the dialog's confirm
        // click. Menu changes not yet saved are not written.
        mBinding.back.setOnClickListener(view -> {
            MetaDialogs.showConfirmDialog(AppsActivity.this, "确定要返回吗？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        });
    }

    private void refresh(AppSet appSet) {
        MetaSet.saveAppSet(appSet);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));
    }

    /**
     * Each init creates the adapter its later code relies on. initMenus also creates
     * quickDragAndSwipe, which the Edit and Save handlers use.
     */
    private void initApps() {
        initSystemApps();
        initUserApps();
        initInsideApps();
        initPluginApps();
        initMenus();

        if (MetaStyle.self().isDayMode()) {
            mBinding.nvListBg.setBackgroundResource(R.drawable.banyuan);
            mBinding.tvInside.setTextColor(Color.parseColor("#202020"));
            mBinding.tvUsers.setTextColor(Color.parseColor("#202020"));
            mBinding.tvSystem.setTextColor(Color.parseColor("#202020"));
        } else {
            mBinding.nvListBg.setBackgroundResource(R.drawable.banyuan_night);
            mBinding.tvInside.setTextColor(Color.parseColor("#f0f0f0"));
            mBinding.tvUsers.setTextColor(Color.parseColor("#f0f0f0"));
            mBinding.tvSystem.setTextColor(Color.parseColor("#f0f0f0"));
        }
    }

    private QuickDragAndSwipe quickDragAndSwipe;
    //菜单栏
    private void initMenus() {
        // Horizontal bar with 5 dp margins between items, filled from the saved menus.
        mBinding.rvMenu.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mBinding.rvMenu.addItemDecoration(new MarginDecoration(MetaUtils.dp2px(getContext(), 5)));
        mMenuApps = MetaSet.getMenus();
        mLauncherMenuAdapter = new LauncherMenuAdapter(mMenuApps);
        mBinding.rvMenu.setAdapter(mLauncherMenuAdapter);

        // Drag moves only left and right, matching the horizontal bar, while swipe goes up or
        // down. Both stay off until Edit is pressed.
        quickDragAndSwipe = new MyDragAndSwipe().setDragMoveFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT)
                .setSwipeMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN)
                .setItemViewSwipeEnabled(false)
                .setLongPressDragEnabled(false);

        // The menu adapter is the data callback, so drags and swipes act on the adapter built over
        // mMenuApps.
        quickDragAndSwipe
                .attachToRecyclerView(mBinding.rvMenu)
                .setDataCallback(mLauncherMenuAdapter)
                .setItemSwipeListener(new OnItemSwipeListener() {
                    @Override
                    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                        LogUtils.e("onItemSwipeStart",pos);
                        // Guards against a position past the end of mMenuApps; in that case the
                        // previous currenMoveitem is kept.
                        if(mMenuApps.size()>pos){
                            currenMoveitem = mMenuApps.get(pos);
                        }

                    }

                    @Override
                    public void onItemSwipeEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                        LogUtils.e("onItemSwipeEnd",pos);
                    }

                    @Override
                    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos, int direction) {

                    }

                    @Override
                    public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

                    }
                })
        ;
    }

    //插件应用列表
    private void initPluginApps() {
        // Plugins are listed vertically with their own local LauncherMenuAdapter, separate from
        // the menu-bar field of the same name. Tapping one goes through addMenus like the other
        // lists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mBinding.rvPlugin.setLayoutManager(linearLayoutManager);
        mBinding.rvPlugin.addItemDecoration(new MarginDecoration(SizeUtils.dp2px(5)));
        ArrayList<AppEntity> apps = MetaUtils.getAppPlugins();
        LauncherMenuAdapter mLauncherMenuAdapter = new LauncherMenuAdapter(apps);
        mBinding.rvPlugin.setAdapter(mLauncherMenuAdapter);
        mLauncherMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
            @Override
            public void onClick(BaseQuickAdapter<AppEntity, ?> adapter, View view, int position) {
                AppEntity item = adapter.getItem(position);
                addMenus(item);
            }
        });
    }

    /**
     * Column count shared by the three app grids.
     */
    int num = 5;

    //内部应用列表
    private void initInsideApps() {
        mBinding.rvInsideapps.setLayoutManager(new GridLayoutManager(getContext(), num));
        // Five columns, with spacing of 20 between cells and none on the outer edges.
        mBinding.rvInsideapps.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));

        mAppsInsideAdapter = new AppListAdapter();
        mBinding.rvInsideapps.setAdapter(mAppsInsideAdapter);
        // The built-in apps are set directly on the UI thread, so this grid is filled at once,
        // unlike the user and system grids.
        mInsideApps = MetaUtils.getAppInsides();
        mAppsInsideAdapter.setItems(mInsideApps);

        mAppsInsideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
            @Override
            public void onClick(BaseQuickAdapter<AppEntity, ?> adapter, View view, int position) {
                AppEntity item = adapter.getItem(position);
                addMenus(item);
            }
        });
    }

    private void initUserApps() {
        mBinding.rvApps.setLayoutManager(new GridLayoutManager(getContext(), num));
        mBinding.rvApps.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));

        mAppsUserAdapter = new AppListAdapter();
        // Left empty here; its items arrive later from the background task in initView.
        mBinding.rvApps.setAdapter(mAppsUserAdapter);


        mAppsUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
            @Override
            public void onClick(BaseQuickAdapter<AppEntity, ?> adapter, View view, int position) {
                AppEntity item = adapter.getItem(position);
                addMenus(item);
            }
        });
    }

    /**
     * Appends the tapped app to the end of the menu and does nothing outside edit mode. There is
     * no duplicate check, so tapping the same app twice adds it twice. After the add the list
     * holds at least one entry, so size - 1 is never negative. For example, with three entries
     * already present, the new one lands at index 3 and the bar scrolls there.
     */
    private void addMenus(AppEntity item) {
        if(!isEdit){
            return;
        }

        mMenuApps.add(item);
        mLauncherMenuAdapter.notifyDataSetChanged();
        mBinding.rvMenu.smoothScrollToPosition(mMenuApps.size() - 1);
    }

    private void initSystemApps() {
        mBinding.rvAppsSystem.setLayoutManager(new GridLayoutManager(getContext(), num));
        mBinding.rvAppsSystem.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));

        mAppsSysAdapter = new AppListAdapter();
        mBinding.rvAppsSystem.setAdapter(mAppsSysAdapter);
        // System-app taps feed addMenus in the same way as the user and built-in grids.
        mAppsSysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
            @Override
            public void onClick(BaseQuickAdapter<AppEntity, ?> adapter, View view, int position) {
                AppEntity item = adapter.getItem(position);
                addMenus(item);
            }
        });
    }

    /**
     * Returns the activity itself, used as the Context for layout managers and size conversion.
     */
    private Activity getContext() {
        return this;
    }

}
