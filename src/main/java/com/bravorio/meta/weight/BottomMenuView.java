/*
 * Shows a horizontal strip of launcher menu items from MetaSet.getMenus in a RecyclerView, with a
 * button that shows or hides the strip. A handler loop started from init reloads the list. It
 * rebuilds the adapter, the click handling and the toggle listener whenever the item count
 * changes. EventBus MessageEvents refresh the current adapter's items in place. Visibility is
 * stored under the preference key "BottomMenuView" and applied one second after each rebuild.
 * Detaching stops the loop and unregisters from EventBus; attaching after that restarts both.
 */
package com.bravorio.meta.weight;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.itemdecoration.MarginDecoration;
import com.bravorio.meta.databinding.LayoutBottomMenuBinding;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.ui.adapter.LauncherMenuAdapter;
import com.bravorio.meta.uitls.SpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomMenuView extends FrameLayout {

    private Context mContext;
    private LayoutBottomMenuBinding mBinding;
    private LayoutInflater layoutInflater;
    private ArrayList<AppEntity> mAppEntities;
    private LauncherMenuAdapter mLauncherMenuAdapter;
    /**
     * Item count at the last rebuild. Because it starts at 0, an empty menu list never triggers a
     * build, so the adapter stays null and the toggle button gets no listener until items appear.
     */
    private int counts=0;

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the view, so every
     * poll and its UI updates run on that thread.
     */
    Handler handler=new Handler();
    // Polls the menu list every 500 ms and rebuilds the adapter when its size changes
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // Reposting before the work keeps the loop going on a fixed 500 ms cadence. Only
            // removeCallbacks in onDetachedFromWindow stops it.
            handler.postDelayed(this, 500);
            mAppEntities = MetaSet.getMenus();
            // Only a change in count rebuilds. A list whose items are replaced but whose size
            // stays the same, say 3 to 3, is not picked up here. onMessageEvent covers that case
            // when an event is posted.
            if(mAppEntities.size()!=counts){
                counts=mAppEntities.size();
                mLauncherMenuAdapter = new LauncherMenuAdapter(mAppEntities, true);
                mBinding.rvMenu.setAdapter(mLauncherMenuAdapter);
                mLauncherMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
                    @Override
                    public void onClick(BaseQuickAdapter<AppEntity, ?> adapter, @NonNull View view, int position) {
                        AppEntity currentItem = adapter.getItems().get(position);
                        // Type codes: 101 launches an installed package by name, 102 opens an
                        // in-app action through MetaUtils, 103 handles built-in functions by
                        // action string, and 104 dispatches on the item's plugin type. Any other
                        // type does nothing.
                        if (currentItem.getType() == 101) {
                            AppUtils.launchApp(currentItem.getPackageName());
                        } else if (currentItem.getType() == 102) {
                            MetaUtils.launchInsideApp(mContext, currentItem.getAction());
                        } else if (currentItem.getType() == 103) {
                            // A string switch throws NullPointerException on a null action. The
                            // xfmap case and any unlisted action fall through without effect.
                            switch (currentItem.getAction()) {
                                case "com.bravorio.meta.action.appinsidefunction.home":
                                    AppUtils.launchApp("com.bravorio.meta");
                                    break;
                                case "com.bravorio.meta.action.appinsidefunction.xfmap":
                                    break;
                            }
                        } else if (currentItem.getType() == 104) {
                            // Type-104 items must carry a plugin entity, because it is read
                            // without a null check. Plugin type 204 opens the calendar action, 203
                            // only shows a toast, and other plugin types are ignored.
                            if (currentItem.getPluginEntity().getType() == 204) {
                                MetaUtils.launchInsideApp(getContext(), "com.bravorio.meta.action.calendar");
                            } else if (currentItem.getPluginEntity().getType() == 203) {
                                ToastUtils.showShort("请回到酷玩桌面操作");
                            }
                        }
                    }
                });
                // Applies the stored preference (hidden by default) one second after each rebuild.
                // The saved choice therefore decides visibility once the new adapter is in place.
                mBinding.rvMenu.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.rvMenu.setVisibility(isShow() ? VISIBLE : GONE);
                    }
                }, 1000);

                // Setting the listener again on each rebuild replaces the old one. Each tap flips
                // the list and persists the new state, so later rebuilds restore it.
                mBinding.show.setOnClickListener(v -> {
                    if (mBinding.rvMenu.getVisibility() == VISIBLE) {
                        mBinding.rvMenu.setVisibility(GONE);
                        setShow(false);
                    } else {
                        mBinding.rvMenu.setVisibility(VISIBLE);
                        setShow(true);
                    }
                });
            }
        }
    };

    public BottomMenuView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    public BottomMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    public BottomMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context);
    }

    public BottomMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init(context);
    }

    /**
     * Runs from every constructor. It registers with EventBus and starts the poll right away,
     * before the view is attached, which is why onAttachedToWindow checks registration first.
     */
    private void init(Context context) {
        layoutInflater = LayoutInflater.from(context);
        mBinding = LayoutBottomMenuBinding.inflate(layoutInflater, this, true);
        mBinding.rvMenu.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvMenu.addItemDecoration(new MarginDecoration(MetaUtils.dp2px(context, 5)));
        mAppEntities = MetaSet.getMenus();
        EventBus.getDefault().register(this);
        handler.post(runnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a view that was detached is registered and polled again; the first attach keeps
        // the poll the constructor started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            handler.post(runnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the handler would keep rescheduling runnable and hold the view after it
        // leaves the window.
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    private boolean isShow() {
        // Shares its key with setShow. The false default keeps the strip hidden until the button
        // is first used.
        return SpUtils.getBoolean("BottomMenuView", false);
    }

    private void setShow(boolean show) {
        SpUtils.putBoolean("BottomMenuView", show);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Refreshes the existing adapter without touching counts, so the next poll still compares
        // against the size of the last rebuild. Before the first rebuild the adapter is null, and
        // only mAppEntities changes.
        mAppEntities = MetaSet.getMenus();
        if (mLauncherMenuAdapter != null) {
            mLauncherMenuAdapter.setItems(mAppEntities);
            mLauncherMenuAdapter.notifyDataSetChanged();
        }
    }
}
