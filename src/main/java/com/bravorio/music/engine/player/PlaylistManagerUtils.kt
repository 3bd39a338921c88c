package com.bravorio.music.engine.player

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.widget.Toast
import com.bravorio.music.engine.player.bean.Music
import com.bravorio.music.engine.player.bean.Playlist
import com.bravorio.music.engine.player.data.MusicDatabase
import com.bravorio.music.engine.player.data.PlaylistLoader

/**
 * Creates and deletes the user's playlists and adds songs to them.
 */
object PlaylistManagerUtils {

    fun createPlaylist(name: String, type: String, success: (Playlist) -> Unit) {
        val values = ContentValues()
        values.put("name", name)
        values.put("type", type)
        values.put("date", System.currentTimeMillis())
        val pid = MusicDatabase.get().insert("playlist", null, values)
        if (pid != -1L) {
            success(Playlist(pid.toString(), name, type, 0))
        }
    }

    fun deletePlaylist(playlist: Playlist, success: (Boolean) -> Unit) {
        val db = MusicDatabase.get()
        db.delete("playlist_music", "pid = ?", arrayOf(playlist.pid))
        success(db.delete("playlist", "pid = ?", arrayOf(playlist.pid)) > 0)
    }

    /**
     * Lets the user pick one of the playlists and adds the song to it.
     */
    fun addToLocalPlaylist(activity: Activity, music: Music?) {
        val playlists = PlaylistLoader.getAllPlaylist()
        if (music == null || music.mid == 0L || playlists.isEmpty()) {
            Toast.makeText(activity, if (music == null || music.mid == 0L) "没有可添加的本地歌曲" else "请先新建歌单", Toast.LENGTH_SHORT).show()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("添加到歌单")
            .setItems(playlists.map { it.name }.toTypedArray()) { _, which ->
                val added = addToPlaylist(playlists[which].pid, music)
                Toast.makeText(activity, if (added) "已添加到" + playlists[which].name else "歌单中已有这首歌", Toast.LENGTH_SHORT).show()
            }
            .show()
    }

    private fun addToPlaylist(pid: String, music: Music): Boolean {
        val values = ContentValues()
        values.put("pid", pid)
        values.put("mid", music.mid)
        return MusicDatabase.get().insertWithOnConflict("playlist_music", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1L
    }
}
