package com.bravorio.music.engine.player.bean;

/**
 * A user playlist: its id (pid), name, type ("local") and number of songs.
 */
public class Playlist {

    private final String pid;
    private final String name;
    private final String type;
    private final int total;

    public Playlist(String pid, String name, String type, int total) {
        this.pid = pid;
        this.name = name;
        this.type = type;
        this.total = total;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }
}
