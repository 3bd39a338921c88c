package com.bravorio.music.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bravorio.music.engine.controller.base.OnMusicUpdateListener;

import android.content.ComponentName;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;

import com.bravorio.music.engine.controller.play.ReadNotifyMusicService;
import com.zaltatro.auto.proxy.IKgAutoInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SourceAppTest {

    @Test
    public void commandsGoToThePickedApp() throws Exception {
        Application app = EngineTestSupport.startEngine();
        PlayerFactory.setPlayManagerAppName("com.tencent.qqmusiccar");
        MusicPlayManager.getInstance().next();
        shadowOf(Looper.getMainLooper()).idle();

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent next = null;
        for (Intent intent : sent) {
            if (intent.getData() != null && intent.getData().toString().endsWith("action=20&m0=3")) {
                next = intent;
            }
        }
        assertEquals("com.tencent.qqmusiccar.app.reciver.BroadcastReceiverCenterForThird", next.getComponent().getClassName());
        assertEquals("com.tencent.qqmusiccar", MetaMusic.getCurrentPlayer());
        assertTrue(MusicPlayManager.getInstance().getAppName().contains("QQ"));
    }

    @Test
    public void powerampCommandsGoToItsPackageAsApiCommands() throws Exception {
        Application app = EngineTestSupport.startEngine();
        PlayerFactory.setPlayManagerAppName("com.maxmpz.audioplayer");
        MusicPlayManager.getInstance().pause();

        Intent pause = shadowOf(app).getNextStartedActivity();
        assertEquals("com.maxmpz.audioplayer.API_COMMAND", pause.getAction());
        assertEquals("com.maxmpz.audioplayer", pause.getPackage());
        assertEquals(2, pause.getIntExtra("cmd", -1));
    }

    @Test
    public void powerampsTrackComesInWithTheLyricServersLyric() throws Exception {
        Application app = EngineTestSupport.startEngine();
        PlayerFactory.setPlayManagerAppName("com.maxmpz.audioplayer");
        Bundle track = new Bundle();
        track.putString("title", "晴空");
        track.putString("artist", "林一");
        track.putString("album", "路上");
        track.putInt("durMs", 269000);
        app.sendBroadcast(new Intent("com.maxmpz.audioplayer.TRACK_CHANGED").putExtra("track", track).putExtra("pos", 0));
        app.sendBroadcast(new Intent("com.maxmpz.audioplayer.STATUS_CHANGED").putExtra("state", 1).putExtra("pos", 12));

        for (int i = 0; i < 1500 && MusicPlayManager.getInstance().getMusic().getLyric() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("晴空", MusicPlayManager.getInstance().getMusic().getTitle());
        assertEquals(12000, MusicPlayManager.getInstance().getMusic().getPosition());
        assertTrue(MusicPlayManager.getInstance().getMusic().getLyric().contains("车窗外的云慢慢走"));
    }

    @Test
    public void kuwoBeforeAndroid10IsDrivenByBroadcasts() throws Exception {
        Application app = EngineTestSupport.startEngine();
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            PlayerFactory.setPlayManagerAppName("cn.kuwo.kwmusiccar");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        MusicPlayManager.getInstance().prev();

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent prev = sent.get(sent.size() - 1);
        assertEquals("cn.kuwo.kwmusicauto.action.MEDIA_BUTTON", prev.getAction());
        assertEquals("MEDIA_PRE", prev.getStringExtra("EXTRA"));
    }

    @Test
    public void theAppsStateReachesTheListeners() throws Exception {
        Application app = EngineTestSupport.startEngine();
        PlayerFactory.setPlayManagerAppName("com.tencent.qqmusiccar");
        List<String> seen = new ArrayList<>();
        MusicPlayManager.getInstance().addMusicUpdateListener(new OnMusicUpdateListener() {
            public void onMusicCoverUpdated(String coverUri, android.graphics.Bitmap bitmap) {
                seen.add("cover " + coverUri);
            }

            public void onMusicTitleAndSingerUpdated(String title, String singer, String subtitle) {
                seen.add(title + " / " + singer + " / " + subtitle);
            }

            public void onMusicPositionUpdated(int position, int duration) {
                seen.add(position + "/" + duration);
            }

            public void onMusicLyricUpdated(String lyric) {
            }

            public void onMusicPlayStateUpdated(boolean play) {
                seen.add("play " + play);
            }

            public void onMusicLikeStateUpdated(boolean isLike) {
            }
        });

        app.sendBroadcast(qqCommand("update_album", "{key_title:'晴空', key_album:'晴', key_artist:[{singer:'林一'},{singer:'陈二'}], album_url:'http://c/1.jpg'}"));
        app.sendBroadcast(qqCommand("update_state", "{state:2, total_time:200000, curr_time:61000, key_is_fav:0}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[晴空 / 林一、陈二 / 晴, cover http://c/1.jpg, play true, 61000/200000]", seen.toString());
        assertEquals(61000, MusicPlayManager.getInstance().getMusic().getPosition());
        assertEquals("晴空", MetaMusic.getMusic().getTitle());
    }

    @Test
    public void aiqutingIsDrivenAndReadThroughItsMessenger() throws Exception {
        Application app = EngineTestSupport.startEngine();
        List<Integer> received = new ArrayList<>();
        Handler aiquting = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                received.add(msg.what);
                if (msg.what == 3001) {
                    Message reply = Message.obtain(null, 2008);
                    Bundle data = new Bundle();
                    data.putString("media_name", "十里长街");
                    data.putString("media_author", "陈二");
                    data.putLong("media_progress_total", 205000);
                    reply.setData(data);
                    try {
                        msg.replyTo.send(reply);
                    } catch (RemoteException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        };
        ComponentName widgetService = new ComponentName("com.tencent.wecarflow", "com.tencent.wecarflow.launcherwidget.UpdateWidgetService");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("com.tencent.wecarflow.service_init").setComponent(widgetService),
                widgetService, new Messenger(aiquting).getBinder());

        PlayerFactory.setPlayManagerAppName("com.tencent.wecarflow");
        shadowOf(Looper.getMainLooper()).idle();
        MusicPlayManager.getInstance().next();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(received.contains(1001));
        assertEquals("十里长街", MusicPlayManager.getInstance().getMusic().getTitle());
        assertEquals("陈二", MusicPlayManager.getInstance().getMusic().getArtist());
    }

    @Test
    public void kugouRefusingTheAppCheckGetsNoCommands() throws Exception {
        Application app = EngineTestSupport.startEngine();
        List<String> actions = new ArrayList<>();
        IKgAutoInterface.Stub kugou = new IKgAutoInterface.Stub() {
            @Override
            public Bundle executeAction(String action, Bundle params) {
                actions.add(action + (params == null ? "" : " " + params.getString("APP_ID")));
                Bundle answer = new Bundle();
                answer.putBoolean("EXECUTE_SUCCESS", false);
                answer.putString("EXECUTE_ERROR_MSG", "unknown app");
                return answer;
            }
        };
        Intent bind = new Intent("android.intent.action.AutoSdkAIDLRemoteService").setPackage("com.zaltatro.android.auto")
                .putExtra("android.intent.action.KgAutoSdk.VersionCode", 30);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.zaltatro.android.auto", "AutoSdkService"), kugou);

        PlayerFactory.setPlayManagerAppName("com.zaltatro.android.auto");
        shadowOf(Looper.getMainLooper()).idle();
        MusicPlayManager.getInstance().next();

        assertEquals("[APP_CHECK YOUR_APP_ID]", actions.toString());
    }

    @Test
    public void aMediaSessionAppIsReadThroughTheNotificationListener() throws Exception {
        Application app = EngineTestSupport.startEngine();
        ComponentName listener = new ComponentName(app, ReadNotifyMusicService.class);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
        MediaSession session = new MediaSession(app, "cloud");
        MediaController controller = new MediaController(app, session.getSessionToken());
        shadowOf(controller).setPackageName("com.netease.cloudmusic.iot");
        shadowOf(controller).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "晴空")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "林一").putLong(MediaMetadata.METADATA_KEY_DURATION, 200000).build());
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 61000, 1f).build());
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(controller);
        ReadNotifyMusicService service = Robolectric.setupService(ReadNotifyMusicService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ReadNotifyMusicService.class), listener, service.onBind(new Intent()));

        PlayerFactory.setPlayManagerAppName("com.netease.cloudmusic.iot");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("晴空", MusicPlayManager.getInstance().getMusic().getTitle());
        assertEquals("林一", MusicPlayManager.getInstance().getMusic().getArtist());
        assertTrue(MusicPlayManager.getInstance().getMusic().isPlay());
    }

    private static Intent qqCommand(String method, String data) {
        return new Intent("com.tencent.qqmusiccar.action.PLAY_COMMAND_SEND_FOR_THIRD")
                .putExtra("com.tencent.qqmusiccar.EXTRA_COMMAND_DATA", "{command:{method:'" + method + "', data:" + data + "}}");
    }
}
