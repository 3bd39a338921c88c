package com.bravorio.music.engine.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.bravorio.music.engine.player.bean.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * The local player as the app sees it: binds MusicPlayerService and passes the calls on. Until
 * the service is bound, commands do nothing and queries answer empty.
 */
public class PlayManager {

    private static Context sContext;
    private static MusicPlayerService sService;
    private static final ServiceConnection sConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof MusicPlayerService.PlayerBinder) {
                sService = ((MusicPlayerService.PlayerBinder) service).getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            sService = null;
        }
    };

    /**
     * The service is also started, so that it keeps playing when a manager switch unbinds it.
     */
    public static void bindToService(Context context) {
        sContext = context.getApplicationContext();
        Intent intent = new Intent(sContext, MusicPlayerService.class);
        try {
            sContext.startService(intent);
        } catch (IllegalStateException e) {
            Log.e("PlayManager", "service not started", e);
        }
        sContext.bindService(intent, sConnection, Context.BIND_AUTO_CREATE);
    }

    public static void unbindFromService() {
        if (sContext != null) {
            sContext.unbindService(sConnection);
            sContext = null;
        }
        sService = null;
    }

    public static void playPause() {
        if (sService != null) {
            sService.playPause();
        }
    }

    public static void next() {
        if (sService != null) {
            sService.next();
        }
    }

    public static void prev() {
        if (sService != null) {
            sService.prev();
        }
    }

    public static boolean isPlaying() {
        return sService != null && sService.isPlaying();
    }

    public static Music getPlayingMusic() {
        return sService == null ? null : sService.getPlayingMusic();
    }

    public static long getPlayingId() {
        Music music = getPlayingMusic();
        return music == null ? -1 : music.getMid();
    }

    public static List<Music> getPlayList() {
        return sService == null ? new ArrayList<>() : sService.getPlayQueue();
    }

    /**
     * Plays the list from pos; the list becomes the queue. pid names where it came from.
     */
    public static void play(int pos, List<Music> list, String pid) {
        if (sService != null) {
            sService.play(pos, list);
        }
    }

    public static void play(int pos) {
        if (sService != null) {
            sService.playMusic(pos);
        }
    }

    public static int position() {
        return sService == null ? -1 : sService.getPlayingPos();
    }

    public static void removeFromQueue(int pos) {
        if (sService != null) {
            sService.removeFromQueue(pos);
        }
    }
}
