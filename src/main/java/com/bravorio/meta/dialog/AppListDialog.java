/*
 * Shows installed apps as a six-column grid that can be reordered by dragging up or down. The app
 * list is read on a plain thread, then an empty message to mHandler moves the work back to the
 * handler's thread, where each AppInfo becomes an AppEntity and the adapter is refilled.
 */
package com.bravorio.meta.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.blankj.utilcode.util.AppUtils;
import com.bravorio.meta.R;
import com.bravorio.meta.databinding.DialogApplistBinding;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.ui.adapter.AppListAdapter;
import com.bravorio.meta.weight.MyDragAndSwipe;

import java.util.ArrayList;
import java.util.List;

public  class AppListDialog extends Dialog implements DialogInterface.OnDismissListener{

    private DialogApplistBinding mBinding;
    private Context mContext;

    /**
     * Starts empty and is replaced on the worker thread; the handler reads it only after the
     * worker's message arrives.
     */
    private List<AppUtils.AppInfo> appsInfo = new ArrayList<>();
    private AppListAdapter adapter;

    public AppListDialog(Context context){
        super(context,R.style.Dialog_NoTitle);
        init(context);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    public void init(Context mContext) {
        this.mContext = mContext;

        mBinding = DialogApplistBinding.inflate(LayoutInflater.from(mContext));
        setOnDismissListener(this);
        setContentView(mBinding.getRoot());

        initView();
    }

    private void initView() {
        mBinding.rv.setLayoutManager(new GridLayoutManager(mContext,6));

        adapter = new AppListAdapter();
        mBinding.rv.setAdapter(adapter);
        MyDragAndSwipe mQuickDragAndSwipe = new MyDragAndSwipe();
        mQuickDragAndSwipe.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        mQuickDragAndSwipe.setItemViewSwipeEnabled(false);
        mQuickDragAndSwipe.attachToRecyclerView(mBinding.rv);
        mQuickDragAndSwipe.setDataCallback(adapter);
        adapter.notifyDataSetChanged();
        new Thread(new Runnable() {
            @Override
            public void run() {
                appsInfo = AppUtils.getAppsInfo();
                mHandler.sendMessage(new Message());
            }
        }).start();
    }

    /**
     * Built by a field initializer, which runs before the constructor calls init, so it exists
     * when the worker posts to it; the no-argument Handler binds to the looper of the thread that
     * constructs the dialog.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<AppEntity> apps = new ArrayList<>();
            // Each app becomes an entity with type 101, its name, an empty string and its package
            // name, in the order getAppsInfo returned them.
            for (AppUtils.AppInfo info : appsInfo) apps.add(new AppEntity(101, info.getName(), "", info.getPackageName()));
            adapter.setItems(apps);
            adapter.notifyDataSetChanged();

        }
    };
}
