package com.bravorio.lyric.bean.kugou

/**
 * Kugou's lyric download: the lyric text in Base64.
 */
data class KLrcResponse(val content: String?)
