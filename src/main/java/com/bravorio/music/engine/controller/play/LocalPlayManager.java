/*
 * Drives the app's own in-process player. init binds PlayManager to the music service and
 * registers a play listener and a progress listener, which forward track changes, play state and
 * position into the base manager. destroy removes both listeners and unbinds. Each track change
 * reports cover, title, artist, album and like state, then starts a lyric search. Commands go
 * straight to PlayManager, and play and pause check isPlaying first so the single playPause toggle
 * fires only when it changes state.
 */
package com.bravorio.music.engine.controller.play;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.bravorio.lyric.LyricSearcher;
import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.R;
import com.bravorio.music.engine.controller.base.BasePlayerManager;
import com.bravorio.music.engine.player.MusicPlayerService;
import com.bravorio.music.engine.player.PlayManager;
import com.bravorio.music.engine.player.bean.Music;
import com.bravorio.music.engine.player.data.SongLoader;
import com.bravorio.music.engine.player.playback.PlayListener;
import com.bravorio.music.engine.player.playback.PlayProgressListener;

public class LocalPlayManager extends BasePlayerManager {

    public static final String PACKAGE_NAME = "com.bravorio.music";
    /**
     * Set to this in init. The listeners call through it because PlayListener declares its own
     * onMusicPlayStateUpdated and onMusicPositionUpdated, so unqualified calls inside it would
     * resolve to the listener itself.
     */
    BasePlayerManager mBasePlayerManager;
    /**
     * Both listener references are kept so destroy can remove the same instances that init added.
     */
    private PlayListener mPlayListener;
    private PlayProgressListener mProgressListener;

    @Override
    public void destroy() {
        MusicPlayerService.removePlayerListener(mPlayListener);
        MusicPlayerService.removeProgressListener(mProgressListener);
        PlayManager.unbindFromService();
    }

    @Override
    public void init() {
        super.init();
        mBasePlayerManager = this;
        // A binding failure is only logged. The listeners below are registered either way.
        try {
            PlayManager.bindToService(MetaMusic.getApp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 播放状态监听
        MusicPlayerService.addPlayerListener(mPlayListener = new PlayListener() {
            /**
             * 播放音乐切换回调
             */
            @Override
            public void onMusicChange(Music music) {
                // Only the cover URI is passed. No bitmap is decoded here.
                mBasePlayerManager.onMusicCoverUpdated(music.getCoverUri(), null);
                mBasePlayerManager.onMusicTitleAndSingerUpdated(music.getTitle(), music.getArtist(), music.getAlbum());
                mBasePlayerManager.onMusicLikeStateUpdated(music.isLove());
                loadLyric(music);
            }

            @Override
            public void onMusicPlayStateUpdated(boolean isPlay) {
                mBasePlayerManager.onMusicPlayStateUpdated(isPlay);
            }

            // Position reaches the base manager through the progress listener below.
            @Override
            public void onMusicPositionUpdated(int currentPosition, int totalDuration) {

            }

        });

        MusicPlayerService.addProgressListener(mProgressListener = new PlayProgressListener() {

            /**
             * 播放进度更新回调
             */
            @Override
            public void onProgressUpdate(long currentPosition, long totalDuration) {
                // The casts keep the low 32 bits, which hold the exact value for durations up to
                // Integer.MAX_VALUE ms, about 24.8 days.
                mBasePlayerManager.onMusicPositionUpdated((int) currentPosition, (int) totalDuration);
                // Play state is refreshed on every tick as well, from PlayManager.isPlaying().
                mBasePlayerManager.onMusicPlayStateUpdated(PlayManager.isPlaying());
            }
        });
    }


    /**
     * Returns the decoded embedded picture of the media at uri. It returns null when there is no
     * picture, the picture is empty, or any step throws. The finally releases the retriever on
     * every path, including the early return.
     */
    public Bitmap getAlbumArt(String uri) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bm = null;
            try {
                retriever.setDataSource(uri);
                byte[] embedPic = retriever.getEmbeddedPicture();       // 得到字节型数据
                // A null or zero-length picture falls through to the final null, and
                // decodeByteArray itself may return null for bytes it cannot decode.
                if (embedPic != null && embedPic.length > 0) {
                    bm = BitmapFactory.decodeByteArray(embedPic, 0, embedPic.length);   // 转换为图片
                    return bm;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 加载歌词
     */
    private void loadLyric(Music music) {
        // Unlike the broadcast managers, the file (for its own lyrics tag), album and duration also
        // go to the search.
        LyricSearcher.INSTANCE.getLyricAuto(music.getUri(), music.getTitle(), music.getAlbum(), music.getArtist(), music.getDuration(),
                new LyricSearcher.LyricListener() {
                    // The lyric goes to this manager's own onMusicLyricUpdated, because
                    // LyricListener declares no method of that name.
                    @Override
                    public void onSuccess(String lyric) {
                        onMusicLyricUpdated(lyric);
                    }
                });
    }

    @Override
    public void play() {
        // playPause toggles, so it is called only when stopped. A second play() while already
        // playing changes nothing.
        if (!PlayManager.isPlaying()) {
            PlayManager.playPause();
        }
    }

    @Override
    public void like() {
        // The reported state is set to true directly, not read back from the song after the
        // update.
        SongLoader.INSTANCE.updateFavoriteSong(getMusic());
        onMusicLikeStateUpdated(true);
    }

    @Override
    public void unlike() {
        SongLoader.INSTANCE.updateFavoriteSong(getMusic());
        onMusicLikeStateUpdated(false);
    }

    @Override
    public void toggleLikeSong() {
        // Acts on PlayManager's playing song rather than getMusic(), and reports isLove read after
        // updateFavoriteSong, so the result is whatever that update left on the object.
        Music currentSong = PlayManager.getPlayingMusic();
        SongLoader.INSTANCE.updateFavoriteSong(currentSong);
        onMusicLikeStateUpdated(currentSong.isLove());
    }

    @Override
    public void togglePlay() {
        // Toggles without checking, unlike play and pause.
        PlayManager.playPause();
    }

    @Override
    public void pause() {
        // Mirrors play: only a playing player is toggled, so pausing twice is harmless.
        if (PlayManager.isPlaying()) {
            PlayManager.playPause();
        }
    }

    @Override
    public void next() {
        PlayManager.next();
    }

    @Override
    public void prev() {
        PlayManager.prev();
    }

    @Override
    public int getAppIcon() {
        return R.mipmap.logo_meta_music;
    }

    @Override
    public String getAppName() {
        return "酷玩音乐";
    }

    @Override
    public String getAppPackageName() {
        return PACKAGE_NAME;
    }
}
