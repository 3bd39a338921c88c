package com.bravorio.music.engine.controller.lyric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bravorio.lyric.LyricSearcher;
import com.bravorio.lyric.bean.LrcRow;
import com.bravorio.music.engine.EngineTestSupport;
import com.bravorio.music.engine.player.bean.Music;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LyricTest {

    @Before
    public void setUp() throws Exception {
        EngineTestSupport.startEngine();
    }

    @Test
    public void thePlayingSongsLyricIsFoundAndParsed() throws Exception {
        List<String> lyrics = new CopyOnWriteArrayList<>();
        LyricSearcher.INSTANCE.getLyricAuto("", "晴空", "路上", "林一", 269000L, lyrics::add);
        await(lyrics);

        List<LrcRow> rows = LyricSearcher.INSTANCE.getLrcRows(
                LyricSearcher.INSTANCE.getBufferReader(lyrics.get(0).getBytes(StandardCharsets.UTF_8)));
        assertEquals("车窗外的云慢慢走", rows.get(1).getContent());
        assertEquals(12350, rows.get(1).getTime());
        assertEquals(4480, rows.get(1).getTotalTime());
    }

    @Test
    public void aFileWithoutTagsStillGetsTheOnlineLyric() throws Exception {
        // MPEG-1 layer III frames of silence, no ID3 tag
        File untagged = File.createTempFile("untagged", ".mp3");
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = 0x64;
        try (FileOutputStream out = new FileOutputStream(untagged)) {
            for (int i = 0; i < 20; i++) {
                out.write(frame);
            }
        }
        List<String> lyrics = new CopyOnWriteArrayList<>();
        LyricSearcher.INSTANCE.getLyricAuto(untagged.getPath(), "晴空", "路上", "林一", 269000L, lyrics::add);
        await(lyrics);

        assertTrue(lyrics.get(0).contains("车窗外的云慢慢走"));
    }

    @Test
    public void neteaseLyricOfAMusicIsFetched() throws Exception {
        List<String> lyrics = new CopyOnWriteArrayList<>();
        LyricUtil.getWyLyric(music("十里长街", "陈二", 205000), lyrics::add);
        awaitNonEmpty(lyrics);

        assertTrue(lyrics.get(lyrics.size() - 1).startsWith("十里长街\n[ti:十里长街]"));
    }

    @Test
    public void anUnknownSongGivesNoLyric() throws Exception {
        List<String> lyrics = new CopyOnWriteArrayList<>();
        LyricUtil.getWyLyric(music("无名之歌", "无名", 180000), lyrics::add);
        await(lyrics);

        assertEquals(Collections.singletonList(""), lyrics);
    }

    private static Music music(String title, String artist, long duration) {
        Music music = new Music();
        music.setTitle(title);
        music.setArtist(artist);
        music.setDuration(duration);
        return music;
    }

    private static void await(List<String> results) throws InterruptedException {
        for (int i = 0; i < 1500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void awaitNonEmpty(List<String> results) throws InterruptedException {
        for (int i = 0; i < 1500 && (results.isEmpty() || results.get(results.size() - 1).isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
