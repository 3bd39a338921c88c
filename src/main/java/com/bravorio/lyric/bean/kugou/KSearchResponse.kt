package com.bravorio.lyric.bean.kugou

/**
 * Kugou's lyric search: the candidate lyrics, each fetched by id and access key.
 */
data class KSearchResponse(val candidates: List<Candidate>?) {
    data class Candidate(val id: String, val accesskey: String)
}
