package com.bravorio.music.engine.player;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.bravorio.music.engine.player.bean.Music;
import com.bravorio.music.engine.player.data.PlayHistoryLoader;
import com.bravorio.music.engine.player.event.MetaChangedEvent;
import com.bravorio.music.engine.player.playback.PlayListener;
import com.bravorio.music.engine.player.playback.PlayProgressListener;
import com.bravorio.music.engine.player.playqueue.PlayQueueManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The local player: plays the queue's files with MediaPlayer, moves on by the play mode when a
 * song ends, writes the play history and tells the listeners of song, state and position.
 */
public class MusicPlayerService extends Service {

    private static final String TAG = "MusicPlayerService";
    private static final long PROGRESS_PERIOD = 500;
    private static final List<PlayListener> sPlayListeners = new CopyOnWriteArrayList<>();
    private static final List<PlayProgressListener> sProgressListeners = new CopyOnWriteArrayList<>();

    private final IBinder mBinder = new PlayerBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Music> mPlayQueue = new ArrayList<>();
    private MediaPlayer mPlayer;
    private int mPlayingPos = -1;
    private boolean mPrepared;

    private final Runnable mProgressTicker = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                for (PlayProgressListener listener : sProgressListeners) {
                    listener.onProgressUpdate(mPlayer.getCurrentPosition(), mPlayer.getDuration());
                }
                mHandler.postDelayed(this, PROGRESS_PERIOD);
            }
        }
    };

    public static void addPlayerListener(PlayListener listener) {
        sPlayListeners.add(listener);
    }

    public static void addProgressListener(PlayProgressListener listener) {
        sProgressListeners.add(listener);
    }

    public static void removePlayerListener(PlayListener listener) {
        sPlayListeners.remove(listener);
    }

    public static void removeProgressListener(PlayProgressListener listener) {
        sProgressListeners.remove(listener);
    }

    public class PlayerBinder extends Binder {
        public MusicPlayerService getService() {
            return MusicPlayerService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            start();
        });
        mPlayer.setOnCompletionListener(mp -> playMusic(PlayQueueManager.INSTANCE.getNextPosition(true, mPlayQueue.size(), mPlayingPos)));
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "play error " + what + "/" + extra);
            mPrepared = false;
            notifyPlayState();
            return true;
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mProgressTicker);
        mPlayer.release();
        super.onDestroy();
    }

    /**
     * Replaces the queue with the list and plays the song at pos.
     */
    public void play(int pos, List<Music> list) {
        mPlayQueue.clear();
        mPlayQueue.addAll(list);
        playMusic(pos);
    }

    public void playMusic(int pos) {
        if (pos < 0 || pos >= mPlayQueue.size()) {
            return;
        }
        mPlayingPos = pos;
        Music music = mPlayQueue.get(pos);
        mPrepared = false;
        mPlayer.reset();
        try {
            mPlayer.setDataSource(music.getUri());
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + music.getUri(), e);
            notifyPlayState();
            return;
        }
        PlayHistoryLoader.INSTANCE.addSongToHistory(music);
        EventBus.getDefault().post(new MetaChangedEvent());
        for (PlayListener listener : sPlayListeners) {
            listener.onMusicChange(music);
        }
        notifyPlayState();
    }

    public void playPause() {
        if (isPlaying()) {
            mPlayer.pause();
            notifyPlayState();
        } else if (mPrepared) {
            start();
        } else {
            playMusic(mPlayingPos);
        }
    }

    public void next() {
        playMusic(PlayQueueManager.INSTANCE.getNextPosition(false, mPlayQueue.size(), mPlayingPos));
    }

    public void prev() {
        playMusic(PlayQueueManager.INSTANCE.getPreviousPosition(mPlayQueue.size(), mPlayingPos));
    }

    /**
     * Removing the playing song plays the one that takes its place.
     */
    public void removeFromQueue(int pos) {
        if (pos < 0 || pos >= mPlayQueue.size()) {
            return;
        }
        mPlayQueue.remove(pos);
        if (pos < mPlayingPos) {
            mPlayingPos--;
        } else if (pos == mPlayingPos) {
            if (mPlayQueue.isEmpty()) {
                mPlayingPos = -1;
                mPrepared = false;
                mPlayer.reset();
                notifyPlayState();
            } else {
                playMusic(Math.min(pos, mPlayQueue.size() - 1));
            }
        }
    }

    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    public Music getPlayingMusic() {
        return mPlayingPos >= 0 && mPlayingPos < mPlayQueue.size() ? mPlayQueue.get(mPlayingPos) : null;
    }

    public List<Music> getPlayQueue() {
        return new ArrayList<>(mPlayQueue);
    }

    public int getPlayingPos() {
        return mPlayingPos;
    }

    private void start() {
        mPlayer.start();
        notifyPlayState();
        mHandler.removeCallbacks(mProgressTicker);
        mHandler.post(mProgressTicker);
    }

    private void notifyPlayState() {
        boolean playing = isPlaying();
        Music music = getPlayingMusic();
        if (music != null) {
            music.setPlay(playing);
        }
        for (PlayListener listener : sPlayListeners) {
            listener.onMusicPlayStateUpdated(playing);
        }
    }
}
