/*
 * Mirrors an external player app into a Music object and the base class's update callbacks, and
 * drives that app with command intents. init registers a broadcast receiver for three actions. A
 * track change fills in duration, position, title, album, artist, a cached cover file and a lyric.
 * A status change sets the play flag, and a position sync advances the position. init also starts
 * a single-thread scheduler that sends a command intent every PERIOD ms, and destroy unregisters
 * the receiver and shuts that scheduler down.
 */
package com.bravorio.music.engine.controller.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.R;
import com.bravorio.music.engine.controller.base.BasePlayerManager;
import com.bravorio.music.engine.controller.lyric.LyricUtil;
import com.bravorio.music.engine.controller.play.poweramp.PowerampAPI;
import com.bravorio.music.engine.controller.play.poweramp.PowerampAPIHelper;
import com.bravorio.music.engine.player.bean.Music;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PowerAmpPlayManager extends BasePlayerManager {
    public static final String PACKAGE_NAME = "com.maxmpz.audioplayer";
    /**
     * Last known state of the current track; only the receiver writes it, while next and prev read
     * its play flag.
     */
    private Music mMusic = new Music();
    private ScheduledExecutorService executor;
    private String currentMusicPath;
    /**
     * Milliseconds between polling commands, and also the basis of the step added to the position
     * on a matching sync broadcast.
     */
    public static final int PERIOD = 100;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception or error while reading an intent silently ends handling of that
            // broadcast, possibly leaving the state half updated.
            try {
                if ("com.maxmpz.audioplayer.TRACK_CHANGED".equals(intent.getAction())) {
                    Bundle bundleExtra = intent.getBundleExtra("track");
                    if (bundleExtra == null)
                        return;
                    // Duration is read as milliseconds, while pos arrives in seconds and is scaled
                    // by 1000, e.g. 42 becomes 42000; a missing pos stays -1.
                    int duration = bundleExtra.getInt("durMs");
                    int pos = intent.getIntExtra("pos", -1);
                    if (pos != -1) pos *= 1000;
                    mMusic.setPosition(pos);
                    mMusic.setDuration(duration);
                    onMusicPositionUpdated(pos, duration);

                    // 更新标题歌手
                    String title = bundleExtra.getString("title"); // Get the title
                    String album = bundleExtra.getString("album");
                    String artist = bundleExtra.getString("artist");
                    mMusic.setTitle(title);
                    mMusic.setAlbum(album);
                    mMusic.setArtist(artist);
                    onMusicTitleAndSingerUpdated(title, artist, album);

                    String uri = getAlbumArt(title, artist, album, bundleExtra);  // Returns "" if no AA
                    mMusic.setCoverUri(uri);
                    onMusicCoverUpdated(uri, null);

                    // A null or empty path makes getLyric return an empty string, which leads to
                    // the LyricUtil lookup below.
                    currentMusicPath = bundleExtra.getString("path");
                    String lyric;
                    try {
                        lyric = getLyric(currentMusicPath);
                    } catch (Exception e) {
                        lyric = "";
                    }
                    if (!lyric.isEmpty()) {
                        mMusic.setLyric(lyric);
                        onMusicLyricUpdated(lyric);
                    } else {
                        //本地没有找到歌词时通过 LyricUtil 获取
                        LyricUtil.getAllPlayLyric(mMusic.getTitle(), mMusic.getArtist(), lyric1 -> {
                            mMusic.setLyric(lyric1);
                            onMusicLyricUpdated(lyric1);
                        });
                    }
                } else if ("com.maxmpz.audioplayer.STATUS_CHANGED".equals(intent.getAction())) {
                    int state = intent.getIntExtra("state", -1);
                    int pos = intent.getIntExtra("pos", -1);
                    if (pos != -1) {
                        mMusic.setPosition(pos * 1000);
                    }
                    // Only state 1 counts as playing; any other value, including -1 for a missing
                    // extra, marks the track paused.
                    switch (state) {
                        case 1:
                            mMusic.setPlay(true);
                            break;
                        default:
                            mMusic.setPlay(false);
                            break;
                    }
                    onMusicPlayStateUpdated(mMusic.isPlay());
                } else if ("com.maxmpz.audioplayer.TPOS_SYNC".equals(intent.getAction())) {
                    int pos = intent.getIntExtra("pos", -1);
                    if (pos != -1) {
                        // Interpolates between whole-second syncs while playing: with 12400 ms
                        // stored and pos 12, the position becomes 12499, then 12598, and so on;
                        // once it passes 12999 while pos is still 12, it falls back to 12000. When
                        // paused, it is simply pos times 1000.
                        if (mMusic.getPosition() / 1000 == pos && mMusic.isPlay()) {
                            mMusic.setPosition(mMusic.getPosition() + PERIOD - 1);
                        } else {
                            mMusic.setPosition(pos * 1000);
                        }
                    }
                }
                onMusicPositionUpdated((int) mMusic.getPosition(), (int) mMusic.getDuration());
            } catch (Throwable ignored) {
            }
        }
    };

    /**
     * Returns the path of a cached JPEG of the cover, or an empty string when the name escapes the
     * cache directory, the provider gives no descriptor, or reading throws. The file name is the
     * plain concatenation of title, artist and album, so a null part contributes the text "null".
     */
    public String getAlbumArt(String title, String artist, String album, Bundle track) {
        File dir = new File(MetaMusic.getApp().getCacheDir() + "/poweramap");
        File file = new File(dir, title + artist + album + ".jpeg");
        // Rejects names whose canonical path leaves the cache directory, such as a title
        // containing "../".
        if (!isInsideDir(dir, file)) {
            return "";
        }
        // A cached file is reused without asking the provider again.
        if (file.exists()) {
            return file.getPath();
        }

        // content uri of album art
        Uri albumArt = PowerampAPI.AA_ROOT_URI.buildUpon().appendEncodedPath("files").appendEncodedPath(Long.toString(track.getLong("realId"))).build();
        try (ParcelFileDescriptor fd = MetaMusic.getApp().getContentResolver().openFileDescriptor(albumArt, "r")) {
            if (fd == null)
                return "";
            Bitmap bm = BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor());
            save(bm, file, Bitmap.CompressFormat.JPEG, 100, true);
            return file.getPath();
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Appending the separator stops a sibling directory that merely shares the prefix from
     * passing; an IOException counts as outside.
     */
    private boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private boolean isEmptyBitmap(final Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * Reports the result of Bitmap.compress; it returns false for a null, zero-sized or recycled
     * bitmap, when the file cannot be recreated, or on a logged IOException. The stream is closed
     * in finally.
     */
    public boolean save(final Bitmap src,
                        final File file,
                        final Bitmap.CompressFormat format,
                        final int quality,
                        final boolean recycle) {
        if (isEmptyBitmap(src)) return false;
        if (src.isRecycled()) {
            return false;
        }
        if (!createFileByDeleteOldFile(file)) return false;
        OutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(Files.newOutputStream(file.toPath()));
            ret = src.compress(format, quality, os);
            if (recycle && !src.isRecycled()) src.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }


    /**
     * Returns true only when a new empty file was created, after deleting any old one and creating
     * missing parent directories.
     */
    public boolean createFileByDeleteOldFile(final File file) {
        if (file == null) return false;
        // file exists and unsuccessfully delete then return false
        if (file.exists() && !file.delete()) return false;
        // file's parent dir not exists and unsuccessfully create then return false
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True when the path is already a directory or mkdirs creates it; false for null or for a path
     * that exists as a regular file.
     */
    public boolean createOrExistsDir(final File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * Returns the whole UTF-8 content of a lyric file beside the audio file, or an empty string
     * when the path is null or empty or no such file exists.
     */
    private String getLyric(String currentMusicPath) throws Exception {
        if (currentMusicPath == null || currentMusicPath.isEmpty()) {
            return "";
        }
        // Swaps the final extension for .lrc, e.g. /music/song.flac becomes /music/song.lrc.
        currentMusicPath = currentMusicPath.replaceFirst("[.][^.]+$", ".lrc");
        File file = new File(currentMusicPath);
        if (file.exists()) {
            return String.join("\n", Files.readAllLines(Paths.get(currentMusicPath), Charset.forName("UTF-8")));
        }
        return "";
    }

    @Override
    public void init() {
        super.init();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.maxmpz.audioplayer.STATUS_CHANGED");
        filter.addAction("com.maxmpz.audioplayer.TRACK_CHANGED");
        filter.addAction("com.maxmpz.audioplayer.TPOS_SYNC");
        MetaMusic.getApp().registerReceiver(broadcastReceiver, filter);

        startChecker();
    }

    @Override
    public void destroy() {
        // destroy must follow init, since unregisterReceiver throws for a receiver that was never
        // registered.
        MetaMusic.getApp().unregisterReceiver(broadcastReceiver);
        stopChecker();
    }

    private void stopChecker() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    /**
     * Any earlier scheduler is shut down first, so repeated calls to init leave only one polling
     * task.
     */
    private void startChecker() {
        if (executor != null) {
            executor.shutdown();
        }
        executor = Executors.newSingleThreadScheduledExecutor();
        // Runs at once and then every PERIOD ms; if a run throws, scheduleAtFixedRate suppresses
        // all later runs.
        executor.scheduleAtFixedRate(() -> {
            PowerampAPIHelper.sendPAIntent(MetaMusic.getApp(), new Intent("com.maxmpz.audioplayer.API_COMMAND").putExtra("cmd", 16));
        }, 0, PERIOD, TimeUnit.MILLISECONDS);
    }

    @Override
    public void play() {
        PowerampAPIHelper.sendPAIntent(MetaMusic.getApp(), new Intent("com.maxmpz.audioplayer.API_COMMAND").putExtra("cmd", 1), true);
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
        PowerampAPIHelper.sendPAIntent(MetaMusic.getApp(), new Intent("com.maxmpz.audioplayer.API_COMMAND").putExtra("cmd", 2), true);
    }

    @Override
    public void next() {
        PowerampAPIHelper.sendPAIntent(MetaMusic.getApp(), new Intent("com.maxmpz.audioplayer.API_COMMAND").putExtra("cmd", 4), true);
        // When the last status said paused, a play command follows, so skipping also starts
        // playback; mMusic is never null here because the field is initialised and never
        // reassigned.
        if (mMusic != null && !mMusic.isPlay()) {
            play();
        }
    }

    @Override
    public void prev() {
        PowerampAPIHelper.sendPAIntent(MetaMusic.getApp(), new Intent("com.maxmpz.audioplayer.API_COMMAND").putExtra("cmd", 5), true);
        if (mMusic != null && !mMusic.isPlay()) {
            play();
        }
    }

    @Override
    public int getAppIcon() {
        return R.mipmap.logo_poweramp;
    }


    @Override
    public String getAppName() {
        return "Poweramp";
    }

    @Override
    public String getAppPackageName() {
        return PACKAGE_NAME;
    }
}
