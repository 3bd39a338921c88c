package com.bravorio.music.engine.player.bean;

/**
 * Local songs grouped by album name; the id is the album name.
 */
public class Album {

    private final String albumId;
    private final String name;
    private final String artistName;

    public Album(String albumId, String name, String artistName) {
        this.albumId = albumId;
        this.name = name;
        this.artistName = artistName;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getName() {
        return name;
    }

    public String getArtistName() {
        return artistName;
    }
}
