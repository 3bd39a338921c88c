/*
 * Finds a lyric file named after a song in the external storage root, trying name.lrc before
 * name.txt and returning null when neither exists.
 */
package com.bravorio.music.engine.controller.view;

import android.os.Environment;

import java.io.File;

public class LyricLoader {

    private static final File root = new File(Environment.getExternalStorageDirectory(),"/");

    /**
     * 获取歌词文件
     *
     * @param name 歌名
     */
    public static File loadLyricFile(String name){
        File file = new File(root, name + ".lrc");
        if (file.exists()) {
            return file;
        }
        file = new File(root, name + ".txt");
        if (file.exists()) {
            return file;
        }
        return null;
    }
}
