package com.bravorio.lyric.bean.netease

/**
 * Netease's song search: the songs found, by id.
 */
data class NSongSearchResponse(val result: Result?) {
    data class Result(val songs: List<Song>?)
    data class Song(val id: Long, val name: String?)
}
