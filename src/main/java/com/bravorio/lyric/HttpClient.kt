package com.bravorio.lyric

import com.bravorio.lyric.bean.KunyunLyricBean
import com.bravorio.lyric.bean.kugou.KLrcResponse
import com.bravorio.lyric.bean.kugou.KSearchResponse
import com.bravorio.lyric.bean.netease.NLrcResponse
import com.bravorio.lyric.bean.netease.NSongSearchResponse
import com.bravorio.meta.http.HttpConfigs
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The lyric servers LyricSearcher asks. Each request runs on an io thread; a failed request or a
 * reply that is not the expected JSON ends in an error.
 */
object HttpClient {
    private val gson = Gson()

    fun searchKuGou(keyword: String, duration: Long): Single<KSearchResponse> = get(
        HttpConfigs.url("http://lyrics.zaltatro.com/search?ver=1&man=yes&client=pc&keyword=" + encode(keyword) + "&duration=" + duration + "&hash=")
            , KSearchResponse::class.java)

    fun searchKuGouLyric(id: String, accesskey: String): Single<KLrcResponse> = get(
        HttpConfigs.url("http://lyrics.zaltatro.com/download?ver=1&client=pc&id=" + encode(id) + "&accessKey=" + encode(accesskey) + "&fmt=lrc&charset=utf8")
            , KLrcResponse::class.java)

    fun searchNeteaseSong(keyword: String, offset: Int, limit: Int): Single<NSongSearchResponse> = get(
        HttpConfigs.url("https://music.163.com/api/search/get/?s=" + encode(keyword) + "&type=1&offset=" + offset + "&limit=" + limit)
            , NSongSearchResponse::class.java)

    fun searchNeteaseLyric(id: Long): Single<NLrcResponse> = get(
        HttpConfigs.url("https://music.163.com/api/song/lyric?id=" + id + "&lv=1")
            , NLrcResponse::class.java)

    fun searchRangotecLyric(title: String?, artist: String?): Single<KunyunLyricBean> = get(
        HttpConfigs.url("https://tools.lyrics-service.example/api/anon/lrc?title=" + encode(title) + "&artist=" + encode(artist))
            , KunyunLyricBean::class.java)

    private fun encode(value: String?): String = URLEncoder.encode(value ?: "", "UTF-8")

    private fun <T : Any> get(url: String, type: Class<T>): Single<T> = Single.fromCallable {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        try {
            if (connection.responseCode != 200) {
                throw IOException("HTTP " + connection.responseCode + " for " + url)
            }
            InputStreamReader(connection.inputStream, Charsets.UTF_8).use { reader ->
                gson.fromJson(reader, type) ?: throw IOException("empty reply from " + url)
            }
        } finally {
            connection.disconnect()
        }
    }.subscribeOn(Schedulers.io())
}
