package com.bravorio.meta.ui.music;

import android.text.TextUtils;

/**
 * Text of the song rows: a title, and "artist - album" from whichever of the two is known.
 */
public class ConvertUtils {

    public static String getTitle(String title) {
        return TextUtils.isEmpty(title) ? "未知歌曲" : title;
    }

    public static String getArtistAndAlbum(String artist, String album) {
        boolean noArtist = TextUtils.isEmpty(artist);
        boolean noAlbum = TextUtils.isEmpty(album);
        if (noArtist && noAlbum) {
            return "未知歌手";
        }
        if (noArtist) {
            return album;
        }
        return noAlbum ? artist : artist + " - " + album;
    }
}
