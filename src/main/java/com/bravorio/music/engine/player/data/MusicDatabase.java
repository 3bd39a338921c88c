package com.bravorio.music.engine.player.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bravorio.music.engine.MetaMusic;

/**
 * The local player's store: scanned songs (with the favourite flag), user playlists and their
 * songs, and the play history. Values always go in as SQL parameters.
 */
public class MusicDatabase extends SQLiteOpenHelper {

    private static MusicDatabase sInstance;
    private final Context mContext;

    private MusicDatabase(Context context) {
        super(context, "meta_music.db", null, 1);
        mContext = context;
    }

    /**
     * The database of the context MetaMusic was started with.
     */
    public static synchronized SQLiteDatabase get() {
        if (sInstance == null || sInstance.mContext != MetaMusic.getApp()) {
            sInstance = new MusicDatabase(MetaMusic.getApp());
        }
        return sInstance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE music (id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT UNIQUE NOT NULL, title TEXT, "
                + "artist TEXT, album TEXT, duration INTEGER, love INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE playlist (pid INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, type TEXT, date INTEGER)");
        db.execSQL("CREATE TABLE playlist_music (pid INTEGER NOT NULL, mid INTEGER NOT NULL, UNIQUE (pid, mid))");
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER UNIQUE NOT NULL, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
