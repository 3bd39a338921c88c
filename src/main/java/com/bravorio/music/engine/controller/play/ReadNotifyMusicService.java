/*
 * Mirrors the media session of one chosen app into a shared Music object and reports changes to an
 * OnMusicUpdateListener, working as a notification listener so it may read other apps' active
 * sessions. A client binds with any action other than the listener interface, calls init with the
 * package names and listener, and startChecker then looks up the matching MediaController on the
 * main thread and starts a 100 ms ticker. The controller callback stores title, artist, duration,
 * cover and play state in mMusic and starts a lyric search. The ticker estimates the position from
 * the last reported one. Binder methods forward play, pause and skip commands to the controller.
 */
package com.bravorio.music.engine.controller.play;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.service.notification.NotificationListenerService;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bravorio.lyric.LyricSearcher;
import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.controller.base.OnMusicUpdateListener;
import com.bravorio.music.engine.player.bean.Music;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ReadNotifyMusicService extends NotificationListenerService {

    private static final String TAG = "GetMusicService";
    private ReadNotifyMusicServiceBinder binder = new ReadNotifyMusicServiceBinder();
    private OnMusicUpdateListener onMusicUpdateListener;

    private Music mMusic = new Music();

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("启动");
        // On API 26 and later the service runs in the foreground with a low-importance channel
        // whose id and name are both TAG.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getApplication().getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(TAG, TAG, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), TAG);
            startForeground(1002, builder.build());
        }
        // getActiveSessions is passed this listener component, and the system rejects the call
        // with a SecurityException unless the component is an enabled notification listener.
        componentName = new ComponentName(this, ReadNotifyMusicService.class);
        mediaSessionManager = (MediaSessionManager) getSystemService(MEDIA_SESSION_SERVICE);
    }

    private ComponentName componentName;
    private MediaSessionManager mediaSessionManager;
    private MediaController mediaController;
    /**
     * The wall-clock time and position from the last playback state, which the ticker uses to
     * estimate the current position.
     */
    private long getPositionTime = 0;
    private long getPositionValue = 0;

    /**
     * Takes the first active session whose package equals either stored name. If none matches, the
     * current controller and callback stay as they are. Any exception, including a refused session
     * query, is caught and printed.
     */
    private void getMediaController() {
        LogUtils.e("zouzzzzz");
        try {
            LogUtils.e("zouzzzz2z233");
            MediaController mediaControllerT = null;
            for (MediaController mediaController : mediaSessionManager.getActiveSessions(componentName)) {
                LogUtils.e("zouzzzz2z2", mediaController.getPackageName());
                if (mediaController.getPackageName().equals(currentPackageName) || mediaController.getPackageName().equals(currentAliasPackageName)) {
                    mediaControllerT = mediaController;
                    break;
                }
            }

            LogUtils.e("zouzzzz2z2", mediaControllerT == null);
            if (mediaControllerT != null) {
                LogUtils.e("zouzzzzz1");
                // A fresh Music keeps the previous session's play flag and the values that
                // onMetadataChanged compares against from carrying over.
                mMusic = new Music();

                if (mediaController != null)
                    mediaController.unregisterCallback(callback);
                mediaControllerT.registerCallback(callback);
                // The current metadata and state go through the callback at once, so the listener
                // gets values without waiting for the next change.
                callback.onMetadataChanged(mediaControllerT.getMetadata());
                callback.onPlaybackStateChanged(mediaControllerT.getPlaybackState());
                // The field is assigned only after the old controller has been unregistered
                // through it.
                mediaController = mediaControllerT;
            }
        } catch (Throwable e) {
            LogUtils.e("zouzzzzz3333");
            e.printStackTrace();
        }
    }


    private final MediaController.Callback callback = new MediaController.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            if (state == null) return;
            // Every state except playing and 14 clears the flag, and a cleared flag stops the
            // ticker from advancing the position.
            switch (state.getState()) {
                case PlaybackState.STATE_PLAYING:
                    mMusic.setPlay(true);
                    break;
                // state 14 leaves the play flag unchanged
                case 14:
                    break;
                default:
                    mMusic.setPlay(false);
                    break;
            }
            getPositionTime = System.currentTimeMillis();
            getPositionValue = state.getPosition();
            // The listener is told the flag even when state 14 left it unchanged.
            onMusicUpdateListener.onMusicPlayStateUpdated(mMusic.isPlay());
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            if (metadata == null) return;
            String titleT = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
            String singerT = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
            // MediaMetadata returns 0 for a missing duration, so the duration is then stored as 0
            // ms.
            int durationT = (int) metadata.getLong(MediaMetadata.METADATA_KEY_DURATION);
            // Metadata that repeats the same title, artist and duration is ignored, so updates
            // such as new artwork do not start another lyric search.
            if (mMusic.getTitle().equals(titleT) && mMusic.getArtist().equals(singerT) && mMusic.getDuration() == durationT) {
                return;
            }

            mMusic.setTitle(titleT == null ? "" : titleT);
            mMusic.setArtist(singerT == null ? "" : singerT);
            mMusic.setDuration(durationT);

            String coverUri = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI);
            // The album art URI is tried first, then the general art URI, and "" is stored when
            // both are absent. The bitmap may be null.
            if (coverUri == null) {
                coverUri = metadata.getString(MediaMetadata.METADATA_KEY_ART_URI);
            }

            Bitmap bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);

            mMusic.setCoverUri(coverUri == null ? "" : coverUri);
            // Listener failures are caught here so that the lyric search below still runs.
            try {
                onMusicUpdateListener.onMusicTitleAndSingerUpdated(mMusic.getTitle(), mMusic.getArtist(), "");
                onMusicUpdateListener.onMusicCoverUpdated(mMusic.getCoverUri(), bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The album is not set by this callback, so the search gets whatever mMusic already
            // holds. Only a successful result is stored and forwarded.
            LyricSearcher.INSTANCE.getLyricAuto("", mMusic.getTitle(), mMusic.getAlbum(), mMusic.getArtist(), mMusic.getDuration(), new LyricSearcher.LyricListener() {
                @Override
                public void onSuccess(String result) {
                    mMusic.setLyric(result);
                    onMusicUpdateListener.onMusicLyricUpdated(result);
                }
            });
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with SERVICE_INTERFACE and gets the listener binding. Any other intent
        // gets the local binder, which works only in this process.
        return SERVICE_INTERFACE.equals(intent.getAction()) ? super.onBind(intent) : binder;
    }

    /**
     * getMediaController is posted to this main-thread handler, so the callback is registered, and
     * later called, on the main looper.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private String currentPackageName, currentAliasPackageName;

    class ReadNotifyMusicServiceBinder extends Binder {


        /**
         * The callback and ticker call the listener without a null check, so it is stored before
         * startChecker can register anything.
         */
        public void init(String currentPackageName, String currentAliasPackageName, OnMusicUpdateListener onMusicUpdateListener) {
            ReadNotifyMusicService.this.onMusicUpdateListener = onMusicUpdateListener;
            ReadNotifyMusicService.this.currentPackageName = currentPackageName;
            ReadNotifyMusicService.this.currentAliasPackageName = currentAliasPackageName;
            startChecker();
        }

        /**
         * Clears the package name so the ticker and startChecker do nothing, and swaps in a
         * listener that ignores every event, so late callbacks such as a pending lyric result go
         * nowhere.
         */
        public void unbind() {
            stopChecker();
            if (mediaController != null)
                mediaController.unregisterCallback(callback);
            mediaController = null;
            currentPackageName = null;
            onMusicUpdateListener = new OnMusicUpdateListener() {
                @Override
                public void onMusicTitleAndSingerUpdated(String musicTitle, String musicSinger, String musicAlbum) {

                }

                @Override
                public void onMusicPlayStateUpdated(boolean isPlay) {

                }

                @Override
                public void onMusicPositionUpdated(int musicProgress, int length) {

                }

                @Override
                public void onMusicLikeStateUpdated(boolean isLike) {

                }

                @Override
                public void onMusicCoverUpdated(String musicCoverUri, Bitmap musicCoverBitmap) {

                }

                @Override
                public void onMusicLyricUpdated(String musicLyric) {

                }
            };
        }

        /**
         * Each transport command does nothing when no controller has been found.
         */
        public void nextSong() {
            if (mediaController != null)
                mediaController.getTransportControls().skipToNext();

        }

        public void playSong() {
            if (mediaController != null)
                mediaController.getTransportControls().play();
        }

        public void pauseSong() {
            if (mediaController != null)
                mediaController.getTransportControls().pause();
        }

        public void prevSong() {
            if (mediaController != null)
                mediaController.getTransportControls().skipToPrevious();
        }

        /**
         * Only the ticker stops. The controller callback stays registered.
         */
        public void onPause() {
            stopChecker();
        }

        public void onResume() {
            startChecker();
        }

        public boolean isPlayStatePause() {
            return !mMusic.isPlay();
        }
    }

    private ScheduledExecutorService executor;


    /**
     * Any earlier ticker is shut down first so only one runs. A new controller lookup is posted
     * only when there is none or it belongs to a different package.
     */
    private void startChecker() {
        if (executor != null) {
            executor.shutdown();
        }
        if (currentPackageName == null) {
            return;
        }
        if (mediaController == null || !(mediaController.getPackageName().equals(currentPackageName) || mediaController.getPackageName().equals(currentAliasPackageName))) {
            handler.post(this::getMediaController);
        }


        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleAtFixedRate(() -> {
            // Each tick moves to the UI thread, so mMusic is read and written on the same thread
            // as the controller callback.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (currentPackageName == null) {
                        return;
                    }
                    if (mMusic.isPlay()) {
                        // For example, if a position of 30000 ms was reported at time T, a tick at
                        // T+250 sets 30250. The value is not clamped to the duration.
                        mMusic.setPosition((int) (System.currentTimeMillis() - getPositionTime + getPositionValue));
                        onMusicUpdateListener.onMusicPositionUpdated((int) mMusic.getPosition(), (int) mMusic.getDuration());
                    }
                }
            });
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    private void stopChecker() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    public Music getMusic() {
        return mMusic;
    }

    public void saveMusic(){
        MetaMusic.saveMusic(getMusic());
    }
}
