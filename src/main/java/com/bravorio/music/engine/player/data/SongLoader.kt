package com.bravorio.music.engine.player.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.bravorio.music.engine.player.bean.Album
import com.bravorio.music.engine.player.bean.Artist
import com.bravorio.music.engine.player.bean.Music
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The local songs: MusicScanner finds the files, ConvertLoader turns them into Music, and the
 * music table keeps them with their favourite flag.
 */
object SongLoader {

    fun scanFileAsync(context: Context) {
        val app = context.applicationContext
        Schedulers.io().scheduleDirect { scan(app) }
    }

    /**
     * Adds new files and refreshes the tags of known ones; the favourite flag stays.
     */
    @Synchronized
    fun scan(context: Context): Int {
        val db = MusicDatabase.get()
        var count = 0
        for (file in MusicScanner.scanMusicFiles(context)) {
            val music = try {
                ConvertLoader.toMusic(MusicScanner.getMusicFileInfo(file))
            } catch (e: Exception) {
                Log.e("SongLoader", "unreadable " + file.path, e)
                continue
            }
            val values = ContentValues()
            values.put("uri", music.uri)
            values.put("title", music.title)
            values.put("artist", music.artist)
            values.put("album", music.album)
            values.put("duration", music.duration)
            if (db.insertWithOnConflict("music", null, values, SQLiteDatabase.CONFLICT_IGNORE) == -1L) {
                db.update("music", values, "uri = ?", arrayOf(music.uri))
            }
            count++
        }
        return count
    }

    /**
     * All local songs; scans first when asked to or when none is known yet. Waits for a scan
     * under way, so that the list is never a part of the library.
     */
    @Synchronized
    fun getLocalMusic(context: Context, refresh: Boolean): MutableList<Music> {
        if (refresh || query(null, null).isEmpty()) {
            scan(context)
        }
        return query(null, null)
    }

    fun getAllAlbums(): MutableList<Album> {
        val albums = LinkedHashMap<String, Album>()
        for (music in query(null, null, "album, title")) {
            if (!albums.containsKey(music.album)) {
                albums[music.album] = Album(music.albumId, music.album, music.artist)
            }
        }
        return ArrayList(albums.values)
    }

    fun getAllArtists(): MutableList<Artist> {
        val artists = ArrayList<Artist>()
        val songs = query(null, null, "artist, title").groupBy { it.artist }
        for ((name, list) in songs) {
            artists.add(Artist(list[0].artistId, name, list.size))
        }
        return artists
    }

    fun getSongsForAlbum(albumName: String): MutableList<Music> = query("album = ?", arrayOf(albumName))

    fun getSongsForArtist(artistName: String): MutableList<Music> = query("artist = ?", arrayOf(artistName))

    fun getFavoriteSong(): MutableList<Music> = query("love = 1", null)

    /**
     * Toggles the song's favourite flag and stores it.
     */
    fun updateFavoriteSong(music: Music) {
        music.isLove = !music.isLove
        val values = ContentValues()
        values.put("love", if (music.isLove) 1 else 0)
        MusicDatabase.get().update("music", values, "id = ?", arrayOf(music.mid.toString()))
    }

    private fun query(selection: String?, args: Array<String>?, orderBy: String = "title"): MutableList<Music> {
        val list = ArrayList<Music>()
        MusicDatabase.get().query("music", null, selection, args, null, null, orderBy).use { cursor ->
            while (cursor.moveToNext()) {
                list.add(ConvertLoader.toMusic(cursor))
            }
        }
        return list
    }
}
