package com.bravorio.music.engine.player.data

import android.database.Cursor
import com.bravorio.music.engine.player.bean.Music
import java.io.File

/**
 * Turns what MusicScanner reads from a file, and the rows SongLoader stores, into Music. Missing
 * tags become the file name, "未知艺术家" and "未知专辑".
 */
object ConvertLoader {

    fun toMusic(info: MusicScanner.MusicFileInfo): Music {
        val music = Music()
        music.uri = info.filePath
        music.title = if (info.title.isNullOrBlank()) File(info.filePath).nameWithoutExtension else info.title
        music.artist = if (info.artist.isNullOrBlank()) "未知艺术家" else info.artist
        music.album = if (info.album.isNullOrBlank()) "未知专辑" else info.album
        music.duration = info.duration ?: 0L
        return music
    }

    /**
     * A row of the music table; albums and artists are identified by name.
     */
    fun toMusic(cursor: Cursor): Music {
        val music = Music()
        music.mid = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
        music.uri = cursor.getString(cursor.getColumnIndexOrThrow("uri"))
        music.title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
        music.artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"))
        music.album = cursor.getString(cursor.getColumnIndexOrThrow("album"))
        music.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
        music.isLove = cursor.getInt(cursor.getColumnIndexOrThrow("love")) == 1
        music.albumId = music.album
        music.artistId = music.artist
        music.isCp = !File(music.uri).exists()
        return music
    }
}
