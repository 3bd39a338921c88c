package com.bravorio.lyric;

public final class R {

    private R() { }
}
