/*
 * Controls a separate player app over Android Messenger IPC instead of notifications. init binds
 * that app's service and, on a 500 ms fixed-delay schedule, sends query codes 3001, 1006 and 1007;
 * the same three also go out once right after connecting. The service answers through
 * mClientMessenger into MyHandler on the main looper, which maps reply codes 2008 (metadata), 2006
 * (progress) and 2007 (play state) onto the base class update callbacks. Transport commands are
 * single codes sent the same way, and any message sent before the binder arrives is dropped.
 */
package com.bravorio.music.engine.controller.play;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.blankj.utilcode.util.LogUtils;
import com.bravorio.lyric.LyricSearcher;
import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.R;
import com.bravorio.music.engine.controller.base.BasePlayerManager;

import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 爱趣听
 */
public class AiqutingPlayManager extends BasePlayerManager {

    public static final String PACKAGE_NAME = "com.tencent.wecarflow";
    /**
     * Null until MyServiceConnection receives the binder; sendServiceMessenger treats null as not
     * connected and sends nothing.
     */
    private Messenger mServiceMessenger;

    /**
     * 创建接收音乐推送消息的Handler
     */
    private final Handler mClientHandler = new MyHandler(Looper.getMainLooper());
    /**
     * Set as replyTo on every outgoing message so the service's answers reach mClientHandler,
     * which runs on the main looper.
     */
    private final Messenger mClientMessenger = new Messenger(mClientHandler);


    private final ServiceConnection myServiceConnection = new MyServiceConnection();

    class MyHandler extends Handler {
        MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            Bundle obj = msg.getData();
            switch (what) {
                // Track metadata: author, image and name are read as strings, which Bundle returns
                // as null when a key is absent.
                case 2008:
                    if (obj != null) {
                        String author = obj.getString("media_author");
                        String image = obj.getString("media_image");
                        String name = obj.getString("media_name");
                        // The long total is narrowed to int, and a missing key reads as 0.
                        int totalTime = (int) obj.getLong("media_progress_total");
                        LogUtils.e("消息类型2008：", "时长" + totalTime);
                        // Compared before onMusicTitleAndSingerUpdated runs below, so a lyric
                        // search starts only when the incoming name differs from the title
                        // getMusic() held at that moment.
                        if (!Objects.equals(getMusic().getTitle(), name)) {
                            LyricSearcher.INSTANCE.getLyricAuto("", name, "", author, totalTime, new LyricSearcher.LyricListener() {
                                @Override
                                public void onSuccess(String lyricStr) {
                                    onMusicLyricUpdated(lyricStr);
                                }
                            });
                        }
                        onMusicTitleAndSingerUpdated(
                                name,
                                author,
                                ""
                        );
                        onMusicCoverUpdated(image,null);
                    }
                    break;
                // Progress: both values are narrowed from long to int and passed as position, then
                // duration.
                case 2006:
                    if (obj != null) {
                        int currentTime = (int) obj.getLong("media_progress_current");
                        int totalTime = (int) obj.getLong("media_progress_total");
                        LogUtils.e("消息类型2006(进度)：", "时长" + totalTime, "当前进度" + currentTime);
                        onMusicPositionUpdated(currentTime, totalTime);
                    }
                    break;
                // Play state; a missing key reads as false.
                case 2007:
                    if (obj != null) {
                        boolean isPlaying = obj.getBoolean("media_playing");
                        LogUtils.e("消息类型2007(播放状态)：" + isPlaying);
                        onMusicPlayStateUpdated(isPlaying);
                    }
                    break;
            }
        }
    }

    /**
     * 发送消息到爱趣听后台服务
     *
     * @param what int 调用命令编号
     */
    public void sendServiceMessenger(int what) {
        // mClientMessenger is final and assigned at construction, so in practice only a missing
        // service binder stops the send.
        if (this.mServiceMessenger == null || this.mClientMessenger == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = what;
        msg.replyTo = this.mClientMessenger;
        // A RemoteException, such as one raised after the service process dies, is printed and the
        // command is lost.
        try {
            this.mServiceMessenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private ScheduledThreadPoolExecutor executor;

    @Override
    public void init() {
        super.init();
        try {
            // Binds an explicit component in the other app; a bind failure is only printed, and
            // polling still starts, its sends staying no-ops until a binder arrives.
            Intent intent = new Intent("com.tencent.wecarflow.service_init");
            intent.setComponent(new ComponentName("com.tencent.wecarflow", "com.tencent.wecarflow.launcherwidget.UpdateWidgetService"));
            MetaMusic.getApp().bindService(intent, myServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //定时发送请求得到当前播放歌曲信息
        executor = new ScheduledThreadPoolExecutor(2);
        // Fixed delay means each round of three queries waits 500 ms after the previous round
        // ends, so slow sends stretch the interval instead of piling up; the first round fires at
        // once, usually before the binder is connected, and is then skipped.
        executor.scheduleWithFixedDelay(() -> {
            sendServiceMessenger(3001);
            sendServiceMessenger(1006);
            sendServiceMessenger(1007);
        }, /*initialDelay*/0, /*delay*/500, TimeUnit.MILLISECONDS);
    }

    @Override
    public void destroy() {
        // Stops future polling rounds before unbinding from the service.
        executor.shutdown();
        if (myServiceConnection != null) {
            MetaMusic.getApp().unbindService(myServiceConnection);
        }
    }

    class MyServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the binder, then sends the same three queries immediately so state arrives
            // without waiting for the next scheduled round.
            mServiceMessenger = new Messenger(service);
            sendServiceMessenger(3001);
            sendServiceMessenger(1006);
            sendServiceMessenger(1007);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }


    /**
     * Transport commands are single codes with no arguments: play 1003, pause 1004, next 1001,
     * prev 1002.
     */
    @Override
    public void play() {
        sendServiceMessenger(1003);
    }

    @Override
    public void like() {

    }

    @Override
    public void unlike() {

    }

    @Override
    public void toggleLikeSong() {

    }

    /**
     * Decides from the locally cached state in getMusic() rather than asking the service.
     */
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
        sendServiceMessenger(1004);
    }

    @Override
    public void next() {
        sendServiceMessenger(1001);
    }

    @Override
    public void prev() {
        sendServiceMessenger(1002);
    }

    @Override
    public int getAppIcon() {
        return R.mipmap.logo_aiquting;
    }

    @Override
    public String getAppName() {
        return "爱趣听";
    }

    @Override
    public String getAppPackageName() {
        return PACKAGE_NAME;
    }


}
