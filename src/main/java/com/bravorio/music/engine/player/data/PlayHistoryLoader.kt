package com.bravorio.music.engine.player.data

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.bravorio.music.engine.player.bean.Music

/**
 * The local songs played, the latest first; a song played again moves to the top.
 */
object PlayHistoryLoader {

    fun addSongToHistory(music: Music) {
        val values = ContentValues()
        values.put("mid", music.mid)
        values.put("time", System.currentTimeMillis())
        MusicDatabase.get().insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun getPlayHistory(): MutableList<Music> {
        val list = ArrayList<Music>()
        MusicDatabase.get().rawQuery(
            "SELECT music.* FROM history JOIN music ON music.id = history.mid ORDER BY history.id DESC", null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                list.add(ConvertLoader.toMusic(cursor))
            }
        }
        return list
    }
}
