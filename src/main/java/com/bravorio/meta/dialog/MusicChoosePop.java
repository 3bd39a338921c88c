/*
 * Lets the user choose a music player manager from a popup attached to an anchor view. On creation
 * it hides the map and lists every manager from PlayerFactory. A tap records the chosen player's
 * package name and closes the popup. It then asks for notification access if that player needs it
 * and access is missing, and opens the built-in music screen if the built-in player was chosen.
 * Closing the popup posts an AmapActionEvent, which pairs with the map hide at creation.
 */
package com.bravorio.meta.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.AttachPopupView;
import com.bravorio.meta.R;
import com.bravorio.meta.entity.SupportMusicEntity;
import com.bravorio.meta.event.AmapActionEvent;
import com.bravorio.meta.plugin.AmapPlugin;
import com.bravorio.meta.self.MetaDialogs;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.ui.adapter.MusicChooseAdapter;
import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.PlayerFactory;
import com.bravorio.music.engine.controller.base.BasePlayerManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MusicChoosePop extends AttachPopupView {

    public MusicChoosePop(@NonNull Context context) {
        super(context);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_music_choose;
    }

    private RecyclerView mRecyclerView;
    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout from getImplLayoutId must contain a RecyclerView with id rv.
        mRecyclerView = (RecyclerView) getRootView().findViewById(R.id.rv);

        AmapPlugin.hideMap(getContext());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ArrayList<BasePlayerManager> musicEntities = PlayerFactory.getAllManager();
        MusicChooseAdapter adapter = new MusicChooseAdapter();
        adapter.setItems(musicEntities);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<BasePlayerManager>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<BasePlayerManager, ?> adapter, @NonNull View view, int position) {
                BasePlayerManager playerManager = adapter.getItem(position);
                PlayerFactory.setPlayManagerAppName(playerManager.getAppPackageName());
                dismiss();
                // The notification prompt appears only when both conditions hold: the player reads
                // notifications and the permission is not yet granted.
                if (playerManager.isNeedReadNotify() && !MetaMusic.hasNotificationListenerPermission()) {
                    MetaDialogs.showNotifyDialog(getContext());
                }
                // Only the built-in player's package opens the in-app music screen, through its
                // action string.
                if (playerManager.getAppPackageName().equals("com.bravorio.music")) {
                    MetaUtils.launchInsideApp(getContext(), "com.bravorio.meta.action.music");
                }
            }
        });




    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Runs on every close, including one caused by a tap, so an event follows each hideMap
        // made in onCreate.
        EventBus.getDefault().post(new AmapActionEvent());
    }

    BaseQuickAdapter.OnItemClickListener<SupportMusicEntity> listener;
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener<SupportMusicEntity> listener) {
    }
    
    
}
