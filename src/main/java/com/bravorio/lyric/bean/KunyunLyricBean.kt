package com.bravorio.lyric.bean

/**
 * The Rangotec (Kunyuan) lyric answer: code 200 and the lyrics found, in "[mm:ss:xxxx,d]" lines.
 */
data class KunyunLyricBean(val code: Int, val data: List<Item>?) {
    data class Item(val lrc: String?)
}
