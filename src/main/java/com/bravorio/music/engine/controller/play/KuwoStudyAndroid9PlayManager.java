/*
 * Controls an external player app only through broadcasts. Commands go out as MEDIA_BUTTON intents
 * that carry an action name, and state comes back through a receiver registered in init for the
 * PLAYER_STATUS action and removed in destroy. Each status broadcast updates play state, title,
 * artist and album in the base manager. A lyric search starts only when the reported name differs
 * from the held title. togglePlay picks pause or play from the state last reported by those
 * broadcasts.
 */
package com.bravorio.music.engine.controller.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.bravorio.lyric.LyricSearcher;
import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.R;
import com.bravorio.music.engine.controller.base.BasePlayerManager;

public class KuwoStudyAndroid9PlayManager extends BasePlayerManager {
    public static final String PACKAGE_NAME = "cn.kuwo.kwmusiccarclone";
    /**
     * Set in init. It stays null if init never ran, which is what the guard in destroy checks.
     */
    MyBroadcastReceiver myBroadcastReceiver;

    @Override
    public void init() {
        super.init();
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        //设置接收广播的类型
        filter.setPriority(Integer.MAX_VALUE);
        // Only the action is matched, not the sender's package, so status broadcasts from any app
        // that uses this action reach this receiver.
        filter.addAction("cn.kuwo.kwmusicauto.action.PLAYER_STATUS");
        MetaMusic.getApp().registerReceiver(myBroadcastReceiver, filter);
    }

    /**
     * 发送控制类广播
     *
     * @param action MEDIA_PLAY/MEDIA_PAUSE/MEDIA_NEXT/MEDIA_PRE
     */
    public void sendAction(String action) {
        Intent intent = new Intent("cn.kuwo.kwmusicauto.action.MEDIA_BUTTON");
        // The command travels as a string in the EXTRA field: MEDIA_PLAY, MEDIA_PAUSE, MEDIA_NEXT
        // or MEDIA_PRE.
        intent.putExtra("EXTRA", action);
        intent.putExtra("kuwo_key", "");
        intent.putExtra("cn.kuwo.kwmusicauto.version", 3);//播放控制版本号
        MetaMusic.getApp().sendBroadcast(intent);
    }

    @Override
    public void destroy() {
        if (myBroadcastReceiver != null) {
            MetaMusic.getApp().unregisterReceiver(myBroadcastReceiver);
        }
    }

    @Override
    public void play() {
        sendAction("MEDIA_PLAY");
    }

    @Override
    public void like() {

    }

    @Override
    public void toggleLikeSong() {

    }

    @Override
    public void unlike() {

    }

    @Override
    public void togglePlay() {
        // Decides from the state cached by the receiver, so with no status yet received it sends
        // MEDIA_PLAY.
        if (getMusic().isPlay()) {
            pause();
        } else {
            play();
        }
    }

    @Override
    public void pause() {
        sendAction("MEDIA_PAUSE");
    }

    @Override
    public void next() {
        sendAction("MEDIA_NEXT");
    }

    @Override
    public void prev() {
        sendAction("MEDIA_PRE");
    }

    @Override
    public int getAppIcon() {
        return R.mipmap.logo_kuwo;
    }

    @Override
    public String getAppName() {
        return "酷我学习版";
    }

    @Override
    public String getAppPackageName() {
        return PACKAGE_NAME;
    }

    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default of 0 covers a missing extra. Only exactly 1 counts as playing, so 2 or
            // -1 report paused.
            int state = intent.getIntExtra("PLAYERSTATUS", 0);
            // 1是在播放  0是暂停/停止
            if (state == 1) {
                onMusicPlayStateUpdated(true);
            } else {
                onMusicPlayStateUpdated(false);
            }
            String name = intent.getStringExtra("play_music_name");
            String artist = intent.getStringExtra("play_music_artist");
            String album = intent.getStringExtra("play_music_album");
            // Compared before onMusicTitleAndSingerUpdated runs, so it sees the title held before
            // this broadcast. A repeated status for the same song therefore starts no new search,
            // and null equals null here.
            if (!TextUtils.equals(getMusic().getTitle(), name)) {
                // The broadcast carries no file, album or length, so an empty uri and album and a
                // 0 duration are passed.
                LyricSearcher.INSTANCE.getLyricAuto("", name, "", artist, 0L, new LyricSearcher.LyricListener() {
                    @Override
                    public void onSuccess(String lyric) {
                        onMusicLyricUpdated(lyric);
                    }
                });
            }
            onMusicTitleAndSingerUpdated(name, artist, album);
            // Sent on every broadcast with no cover, because the intent provides none.
            onMusicCoverUpdated(null, null);
        }
    }
}
