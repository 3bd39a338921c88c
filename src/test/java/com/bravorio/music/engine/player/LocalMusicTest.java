package com.bravorio.music.engine.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;

import com.bravorio.music.engine.EngineTestSupport;
import com.bravorio.music.engine.MusicPlayManager;
import com.bravorio.music.engine.PlayerFactory;
import com.bravorio.music.engine.player.bean.Music;
import com.bravorio.music.engine.player.bean.Playlist;
import com.bravorio.music.engine.player.data.PlayHistoryLoader;
import com.bravorio.music.engine.player.data.PlaylistLoader;
import com.bravorio.music.engine.player.data.SongLoader;
import com.bravorio.music.engine.player.playqueue.PlayQueueManager;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalMusicTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = EngineTestSupport.startEngine();
        File dir = new File(Environment.getExternalStorageDirectory(), "Music/road");
        // Android's retriever reads the tags; Robolectric's answers what it is given.
        tagged(wav(dir, "a.wav"), "Morning Road", "The Drivers", "Drive");
        tagged(wav(dir, "b.mp3"), "Night Road", "The Drivers", "Drive");
        wav(dir, "c.flac");
        wav(dir, "notes.txt");
    }

    @Test
    public void scanFindsSongsAlbumsAndArtists() {
        List<Music> songs = SongLoader.INSTANCE.getLocalMusic(app, true);

        assertEquals("[Morning Road, Night Road, c]", titles(songs));
        assertEquals("未知艺术家", songs.get(2).getArtist());
        assertEquals(2, SongLoader.INSTANCE.getAllAlbums().size());
        assertEquals("The Drivers", SongLoader.INSTANCE.getAllAlbums().get(0).getArtistName());
        assertEquals(2, SongLoader.INSTANCE.getAllArtists().get(0).getMusicSize());
        assertEquals("[Morning Road, Night Road]", titles(SongLoader.INSTANCE.getSongsForAlbum("Drive")));
    }

    @Test
    public void localPlayerPlaysPausesSkipsAndFollowsThePlayMode() {
        List<Music> songs = SongLoader.INSTANCE.getLocalMusic(app, true);
        startLocalPlayer();
        PlayManager.play(0, songs, "local");
        idle();
        assertTrue(PlayManager.isPlaying());
        assertEquals("Morning Road", MusicPlayManager.getInstance().getMusic().getTitle());
        // play while playing goes on; pause while paused stays paused
        MusicPlayManager.getInstance().play();
        assertTrue(PlayManager.isPlaying());

        MusicPlayManager.getInstance().togglePlay();
        assertFalse(PlayManager.isPlaying());
        MusicPlayManager.getInstance().pause();
        assertFalse(PlayManager.isPlaying());
        MusicPlayManager.getInstance().next();
        idle();
        assertEquals("Night Road", PlayManager.getPlayingMusic().getTitle());
        assertTrue(PlayManager.isPlaying());
        MusicPlayManager.getInstance().prev();
        MusicPlayManager.getInstance().prev();
        idle();
        assertEquals(2, PlayManager.position());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1000, MusicPlayManager.getInstance().getMusic().getPosition());
        // list loop: the end of the last song goes on to the first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(0, PlayManager.position());
        // single repeat: a song that ends starts again; a skip still moves on
        PlayQueueManager.INSTANCE.updatePlayMode();
        assertEquals("单曲循环", PlayQueueManager.INSTANCE.getPlayMode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(0, PlayManager.position());
        MusicPlayManager.getInstance().next();
        assertEquals(1, PlayManager.position());
    }

    @Test
    public void playlistIsCreatedFilledListedAndDeleted() {
        List<Music> songs = SongLoader.INSTANCE.getLocalMusic(app, true);
        List<Playlist> created = new ArrayList<>();
        PlaylistManagerUtils.INSTANCE.createPlaylist("Drive home", "local", playlist -> {
            created.add(playlist);
            return null;
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlaylistManagerUtils.INSTANCE.addToLocalPlaylist(activity, songs.get(1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog.getListView()).performItemClick(0);

        Playlist playlist = PlaylistLoader.INSTANCE.getAllPlaylist().get(0);
        assertEquals("Drive home", playlist.getName());
        assertEquals(1, playlist.getTotal());
        assertEquals("[Night Road]", titles(PlaylistLoader.INSTANCE.getMusicForPlaylist(created.get(0).getPid(), null)));
        List<Boolean> deleted = new ArrayList<>();
        PlaylistManagerUtils.INSTANCE.deletePlaylist(playlist, result -> {
            deleted.add(result);
            return null;
        });
        assertEquals("[true]", deleted.toString());
        assertTrue(PlaylistLoader.INSTANCE.getAllPlaylist().isEmpty());
    }

    @Test
    public void playedSongsAreInTheHistoryLatestFirst() {
        List<Music> songs = SongLoader.INSTANCE.getLocalMusic(app, true);
        startLocalPlayer();
        PlayManager.play(0, songs, "local");
        PlayManager.play(1);
        PlayManager.play(0);

        assertEquals("[Morning Road, Night Road]", titles(PlayHistoryLoader.INSTANCE.getPlayHistory()));
    }

    @Test
    public void aLocalSongsOwnLyricsTagIsRead() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Music/road/d.mp3");
        byte[] frame = new byte[417]; // MPEG-1 layer III, 128 kbit/s, 44.1 kHz, silent
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < 20; i++) {
                out.write(frame);
            }
        }
        AudioFile audio = AudioFileIO.read(file);
        audio.getTagOrCreateAndSetDefault().setField(FieldKey.LYRICS, "[00:01.00]路边的灯");
        audio.commit();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        tagged(file, "Aloud", "The Drivers", "Drive");
        startLocalPlayer();
        PlayManager.play(0, SongLoader.INSTANCE.getLocalMusic(app, true), "local");

        for (int i = 0; i < 500 && MusicPlayManager.getInstance().getMusic().getLyric() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals("[00:01.00]路边的灯", MusicPlayManager.getInstance().getMusic().getLyric());
    }

    private void startLocalPlayer() {
        MusicPlayerService service = Robolectric.setupService(MusicPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MusicPlayerService.class),
                new ComponentName(app, MusicPlayerService.class), service.onBind(null));
        PlayerFactory.setPlayManagerAppName("com.bravorio.music");
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String titles(List<Music> songs) {
        List<String> titles = new ArrayList<>();
        for (Music music : songs) {
            titles.add(music.getTitle());
        }
        return titles.toString();
    }

    /**
     * A file with a 44-byte PCM WAV header and a little silence.
     */
    private static File wav(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        byte[] header = new byte[44 + 800];
        System.arraycopy("RIFF".getBytes(), 0, header, 0, 4);
        System.arraycopy("WAVEfmt ".getBytes(), 0, header, 8, 8);
        System.arraycopy("data".getBytes(), 0, header, 36, 4);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        return file;
    }

    private static void tagged(File file, String title, String artist, String album) {
        DataSource source = DataSource.toDataSource(file.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_TITLE, title);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_ARTIST, artist);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_ALBUM, album);
    }
}
