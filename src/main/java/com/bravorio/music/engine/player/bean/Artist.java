package com.bravorio.music.engine.player.bean;

/**
 * Local songs grouped by artist name; the id is the artist name.
 */
public class Artist {

    private final String artistId;
    private final String name;
    private final int musicSize;

    public Artist(String artistId, String name, int musicSize) {
        this.artistId = artistId;
        this.name = name;
        this.musicSize = musicSize;
    }

    public String getArtistId() {
        return artistId;
    }

    public String getName() {
        return name;
    }

    public int getMusicSize() {
        return musicSize;
    }
}
