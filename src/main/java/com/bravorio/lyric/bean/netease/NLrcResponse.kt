package com.bravorio.lyric.bean.netease

/**
 * Netease's lyric of one song: lrc.lyric holds the LRC text.
 */
data class NLrcResponse(val lrc: Lrc?) {
    data class Lrc(val lyric: String?)
}
