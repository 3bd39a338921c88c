/*
 * Talks to an external player app only through broadcasts. Incoming broadcasts of one action carry
 * a JSON string whose command object names a method and its data. update_album, update_lyric and
 * update_state are routed to handlers that report title, singers, album, cover URL, lyric, play
 * state, position and like state through the base class callbacks. Every outgoing request,
 * including a poll sent every 100 ms from init, goes through sendBroadCastToQQMusicCar. destroy
 * stops the poll and unregisters the receiver.
 */
package com.bravorio.music.engine.controller.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.R;
import com.bravorio.music.engine.controller.base.BasePlayerManager;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 概述：和QQ音乐交互
 */
public class QQPlayManager extends BasePlayerManager {
    public static final String PACKAGE_NAME = "com.tencent.qqmusiccar";

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("com.tencent.qqmusiccar.action.PLAY_COMMAND_SEND_FOR_THIRD".equals(intent.getAction())) {
                    String string = intent.getStringExtra("com.tencent.qqmusiccar.EXTRA_COMMAND_DATA");
                    // A missing extra or malformed JSON throws here and, like any later failure,
                    // is caught and logged, dropping the whole broadcast.
                    JSONObject jsonObject = new JSONObject(string).getJSONObject("command");

                    // Commands without a data object are ignored, whatever their method.
                    if (jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        switch (jsonObject.getString("method")) {
                            case "update_album":
                                updateAlbum(data);
                                break;
                            case "update_lyric":
                                updateLyric(data);
                                break;
                            case "update_state":
                                updateState(data);
                                break;
                            default:
                                break;
                        }
                    }
                }
            } catch (Throwable e) {
                LogUtils.d( "QQMusicSource error", e);
            }
        }

        // Requires key_title, key_album and key_artist; singer names are joined with "、", e.g.
        // entries A and B give "A、B", and an empty array gives an empty string.
        private void setTitleAndSinger(JSONObject data) throws JSONException {
            String title = data.getString("key_title");
            String album = data.getString("key_album");
            JSONArray artists = data.getJSONArray("key_artist");
            ArrayList singers = new ArrayList();
            for (int i = 0; i < artists.length(); i++) {
                singers.add(artists.getJSONObject(i).getString("singer"));
            }
            String singer = String.join("、", singers);
            onMusicTitleAndSingerUpdated(title, singer, album);
        }

        private void updateState(JSONObject data) throws JSONException {
            int state = data.getInt("state");
            int totalTime = data.getInt("total_time");
            int currTime = data.getInt("curr_time");

            // Only state 2 is reported as playing; every other value reports paused.
            if (state == 2) {
                onMusicPlayStateUpdated(true);
            } else {
                onMusicPlayStateUpdated(false);
            }
            onMusicPositionUpdated(currTime, totalTime);
            // A key_is_fav of 1 reports the song as liked; if the key is missing, getInt throws
            // after the state and position callbacks have already run.
            onMusicLikeStateUpdated(data.getInt("key_is_fav") == 1);
        }

        private void updateLyric(JSONObject data) throws JSONException {
            // A missing lyric yields the four-character text "null" rather than a null reference,
            // and the title fields are refreshed before the lyric is reported.
            String lyric = data.optString("lyric", "null");
            setTitleAndSinger(data);
            onMusicLyricUpdated(lyric);
        }

        public void updateAlbum(JSONObject data) throws JSONException {
            // album_url is required; the URL string itself is passed on as the cover.
            String cover = data.getString("album_url");
            setTitleAndSinger(data);
            onMusicCoverUpdated(cover, null);
        }
    };

    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;

    @Override
    public void init() {
        super.init();
        IntentFilter intentFilter = new IntentFilter("com.tencent.qqmusiccar.action.PLAY_COMMAND_SEND_FOR_THIRD");
        MetaMusic.getApp().registerReceiver(broadcastReceiver, intentFilter);
        // scheduleWithFixedDelay starts each 100 ms wait after the previous broadcast has been
        // sent; every call to init creates a new executor.
        scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(2);

        scheduledThreadPoolExecutor.scheduleWithFixedDelay(() -> {
            //每 100ms 向QQ音乐车机版发送一次广播
            sendBroadCastToQQMusicCar(100, -1);
        }, 0, 100, TimeUnit.MILLISECONDS);

    }

    @Override
    public void destroy() {
        // Assumes init ran first, since the executor is only created there.
        scheduledThreadPoolExecutor.shutdown();
        if (broadcastReceiver != null) {
            MetaMusic.getApp().unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void like() {
        sendBroadCastToQQMusicCar(20, 6);
    }

    @Override
    public void unlike() {
        sendBroadCastToQQMusicCar(20, 5);
    }

    @Override
    public void play() {
        sendBroadCastToQQMusicCar(20, 0);
    }

    @Override
    public void toggleLikeSong() {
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

    @Override
    public int getAppIcon() {
        return R.mipmap.logo_qq;
    }

    /**
     * Encodes the request in the data URI query, e.g. play() sends action=20&m0=0 and the poll
     * sends action=100&m0=-1.
     */
    private void sendBroadCastToQQMusicCar(int action, int param) {
        Intent intent = new Intent("com.tencent.qqmusiccar.action");
        // The explicit component delivers the broadcast only to that receiver class in the
        // player's package.
        intent.setClassName("com.tencent.qqmusiccar", "com.tencent.qqmusiccar.app.reciver.BroadcastReceiverCenterForThird");
        intent.setData(Uri.parse("qqmusiccar://asdasd?action=" + action + "&m0=" + param));
        MetaMusic.getApp().sendBroadcast(intent);
    }

    @Override
    public String getAppName() {
        return "QQ音乐";
    }

    @Override
    public String getAppPackageName() {
        return PACKAGE_NAME;
    }
}
