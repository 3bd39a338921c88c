package com.bravorio.music.engine.controller.view;

import static org.junit.Assert.assertEquals;

import com.bravorio.music.engine.controller.bean.LyricBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LyricsParserTest {

    @Test
    public void parsesLrcLinesSortedByTime() {
        ArrayList<LyricBean> rows = LyricsParser.parser("[00:05.50]second\n[00:01.00][01:02.10]first\n");
        assertEquals(3, rows.size());
        assertEquals(1000, rows.get(0).getStartMs());
        assertEquals("first", rows.get(0).getText());
        assertEquals(5500, rows.get(1).getStartMs());
        assertEquals("second", rows.get(1).getText());
        assertEquals(62100, rows.get(2).getStartMs());
        assertEquals("first", rows.get(2).getText());
    }

    @Test
    public void emptyInputGivesThePlaceholderLine() {
        ArrayList<LyricBean> rows = LyricsParser.parser("");
        assertEquals(1, rows.size());
        assertEquals(0, rows.get(0).getStartMs());
        assertEquals("歌词加载中...", rows.get(0).getText());
    }

    @Test
    public void kunyuanTagsBecomeLrcAndMalformedInputStays() {
        assertEquals("[01:02.25]Hi\n[01:03.00]Yo\n", LyricsParser.parserKunyuanLyric("[01:02:2500,300]Hi\n[01:03:05,1]Yo"));
        assertEquals("plain text", LyricsParser.parserKunyuanLyric("plain text"));
        // the lyric search's own converter gives the time the lyric view reads
        assertEquals(62250, LyricsParser.parser(com.bravorio.lyric.lyric.KuyuanParser.parserKunyuanLyric("[01:02:2500,300]Hi")).get(0).getStartMs());
    }
}
