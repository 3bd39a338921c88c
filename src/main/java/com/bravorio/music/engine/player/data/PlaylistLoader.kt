package com.bravorio.music.engine.player.data

import com.bravorio.music.engine.player.bean.Music
import com.bravorio.music.engine.player.bean.Playlist

/**
 * Reads the user's playlists and their songs.
 */
object PlaylistLoader {

    fun getAllPlaylist(): MutableList<Playlist> {
        val list = ArrayList<Playlist>()
        MusicDatabase.get().rawQuery(
            "SELECT playlist.pid, playlist.name, playlist.type, COUNT(playlist_music.mid) FROM playlist " +
                    "LEFT JOIN playlist_music ON playlist_music.pid = playlist.pid GROUP BY playlist.pid ORDER BY playlist.pid", null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                list.add(Playlist(cursor.getLong(0).toString(), cursor.getString(1), cursor.getString(2), cursor.getInt(3)))
            }
        }
        return list
    }

    /**
     * The songs in the order they were added, or by title when order is "title".
     */
    fun getMusicForPlaylist(pid: String, order: String?): MutableList<Music> {
        val orderBy = if (order == "title") "music.title" else "playlist_music.rowid"
        val list = ArrayList<Music>()
        MusicDatabase.get().rawQuery(
            "SELECT music.* FROM playlist_music JOIN music ON music.id = playlist_music.mid " +
                    "WHERE playlist_music.pid = ? ORDER BY " + orderBy, arrayOf(pid)
        ).use { cursor ->
            while (cursor.moveToNext()) {
                list.add(ConvertLoader.toMusic(cursor))
            }
        }
        return list
    }
}
