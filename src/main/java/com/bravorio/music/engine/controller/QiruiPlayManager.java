/*
 * Controls another media app through broadcasts alone. init registers a receiver for that app's
 * command broadcasts and starts a task that sends a request every 100 ms. Incoming JSON is turned
 * into title, artist, album, lyric, cover, play-state, position and favourite updates through the
 * CommonNotifyPlayManager callbacks. Each play, pause, skip and favourite control sends an
 * explicit broadcast with action 20 and its own m0 value, and destroy stops the polling and
 * unregisters the receiver.
 */
package com.bravorio.music.engine.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.R;
import com.bravorio.music.engine.controller.play.CommonNotifyPlayManager;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QiruiPlayManager extends CommonNotifyPlayManager {

    public static final String PACKAGE_NAME = "com.iflytek.autofly.mediagroup";

    private ScheduledThreadPoolExecutor executor;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The extra is expected as JSON shaped like {"command":{"method":...,
                // "data":{...}}}. Commands without a data object, and unknown methods, are
                // ignored.
                if (("com.tencent.qqmusiccar.action.PLAY_COMMAND_SEND_FOR_THIRD").equals(intent.getAction())) {
                    String data = intent.getStringExtra("com.tencent.qqmusiccar.EXTRA_COMMAND_DATA");
                    JSONObject json = new JSONObject(data);
                    JSONObject command = json.getJSONObject("command");
                    if (command.has("data")) {
                        JSONObject commandData = command.getJSONObject("data");
                        String method = command.getString("method");
                        switch (method) {
                            case "update_album":
                                updateAlbum(commandData);
                                break;
                            case "update_lyric":
                                updateLyric(commandData);
                                break;
                            case "update_state":
                                updateState(commandData);
                                break;
                        }
                    }
                }
            } catch (Throwable t) {
                // Any parse failure, including a missing extra, ends here and is only logged, so
                // one bad message does not stop later updates.
                LogUtils.d("QQMusicSource error", t);
            }
        }

        private void setTitleAndSinger(JSONObject commandData) throws JSONException {
            String title = commandData.getString("key_title");
            String album = commandData.getString("key_album");
            JSONArray key_artist = commandData.getJSONArray("key_artist");
            ArrayList<String> artist = new ArrayList<>();
            for (int i = 0; i < key_artist.length(); i++) {
                artist.add(key_artist.getJSONObject(i).getString("singer"));
            }
            // Singer names are joined with "、". A key_artist array whose two entries have singers
            // A and B yields "A、B", and an empty array yields an empty string.
            String artistString = String.join("、", artist);
            onMusicTitleAndSingerUpdated(title, artistString, album);
        }

        private void updateState(JSONObject commandData) throws JSONException {
            // state 2：播放；total_time 总时长；curr_time 当前播放进度
            int state = commandData.getInt("state");
            int totalTime = commandData.getInt("total_time");
            int currTime = commandData.getInt("curr_time");
            // Only state 2 counts as playing; every other value, including unknown ones, is
            // reported as paused.
            if (state == 2) {
                // 播放
                onMusicPlayStateUpdated(true);
            } else {
                // 暂停
                onMusicPlayStateUpdated(false);
            }
            onMusicPositionUpdated(currTime, totalTime);
            // Only the value 1 means liked. If key_is_fav is missing, getInt throws after play
            // state and position have already been reported, and the receiver just logs.
            onMusicLikeStateUpdated(commandData.getInt("key_is_fav") == 1);
        }

        private void updateLyric(JSONObject commandData) throws JSONException {
            // A missing lyric becomes the four-letter string "null", not a Java null.
            String lyric = commandData.optString("lyric", "null");
            setTitleAndSinger(commandData);
            onMusicLyricUpdated(lyric);
        }

        public void updateAlbum(JSONObject commandData) throws JSONException {
            String image = commandData.getString("album_url");
            setTitleAndSinger(commandData);
            // Only the image URL is passed; the second cover argument is always null from this
            // source.
            onMusicCoverUpdated(image, null);
        }
    };

    @Override
    public int getAppIcon() {
        return R.mipmap.logo_aimp;
    }

    @Override
    public void init() {
        super.init();
        IntentFilter filter = new IntentFilter("com.tencent.qqmusiccar.action.PLAY_COMMAND_SEND_FOR_THIRD");
        MetaMusic.getApp().registerReceiver(broadcastReceiver, filter);
        // Two threads back a fixed-delay schedule. The first request goes out at once and each
        // next one 100 ms after the previous send finishes, until destroy calls shutdownNow.
        executor = new ScheduledThreadPoolExecutor(2);
        executor.scheduleWithFixedDelay(() -> {
            sendBroadCastToQQMusicCar(100, -1);
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    @Override
    public void destroy() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        if (broadcastReceiver != null) {
            MetaMusic.getApp().unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void play() {
        sendBroadCastToQQMusicCar(20, 0);
    }

    @Override
    public void toggleLikeSong() {
        // Toggles read the state last reported by incoming broadcasts, so they act on that cached
        // Music and not on a fresh query.
        if (getMusic().isLove()) {
            unlike();
        } else {
            like();
        }
    }

    @Override
    public void togglePlay() {
        if (getMusic().isPlay()) {
            pause();
        } else {
            play();
        }
    }

    @Override
    public void pause() {
        sendBroadCastToQQMusicCar(20, 1);
    }

    @Override
    public void next() {
        sendBroadCastToQQMusicCar(20, 3);
    }

    @Override
    public void prev() {
        sendBroadCastToQQMusicCar(20, 2);
    }

    // 收藏
    @Override
    public void like() {
        sendBroadCastToQQMusicCar(20, 6);
    }

    // 取消收藏
    @Override
    public void unlike() {
        sendBroadCastToQQMusicCar(20, 5);
    }

    private void sendBroadCastToQQMusicCar(int action, int data) {
        Intent intent = new Intent("com.tencent.qqmusiccar.action");
        intent.setClassName("com.tencent.qqmusiccar", "com.tencent.qqmusiccar.app.reciver.BroadcastReceiverCenterForThird");
        // The target component is set explicitly and the command travels in the URI query; pause,
        // for example, yields ...?action=20&m0=1.
        intent.setData(Uri.parse("qqmusiccar://asdasd?action=" + action + "&m0=" + data));
        MetaMusic.getApp().sendBroadcast(intent);
    }

    @Override
    public String getAppName() {
        return "测试";
    }

    @Override
    public String getAppPackageName() {
        return PACKAGE_NAME;
    }
}
