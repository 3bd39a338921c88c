package com.bravorio.music.engine.controller.bean;

import java.util.List;

/**
 * The Kunyuan lyric server's answer: code, and the lyrics found.
 */
public class KunyunLyricBean {

    private int code;
    private List<Item> data;

    public int getCode() {
        return code;
    }

    public List<Item> getData() {
        return data;
    }

    public static class Item {

        private String lrc;

        public String getLrc() {
            return lrc;
        }
    }
}
