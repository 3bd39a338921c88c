/*
 * Finds lyrics for a track by trying sources in a fixed order: the audio file's embedded lyrics
 * tag, then Kugou, then Netease, then a Rangotec lookup, and stops at the first non-empty text.
 * getLyricAuto starts the chain at source 1. nextApiLyric moves on to the next source whenever a
 * source emits an empty string or fails, and calls the listener only on success. Each source
 * method wraps one lookup as an Observable of strings, and the title-based online lookups build
 * their query through getLyricSearchKey and its three unknown-name checks. getLrcRows separately
 * turns LRC text from a reader into time-sorted rows, folds same-time lines into translations and
 * gives each row a duration.
 */
package com.bravorio.lyric

import android.text.TextUtils
import android.util.Base64
import com.bravorio.lyric.bean.KunyunLyricBean
import com.bravorio.lyric.bean.LrcRow
import com.bravorio.lyric.bean.kugou.KLrcResponse
import com.bravorio.lyric.bean.kugou.KSearchResponse
import com.bravorio.lyric.bean.netease.NLrcResponse
import com.bravorio.lyric.bean.netease.NSongSearchResponse
import com.bravorio.lyric.lyric.KuyuanParser
import com.bravorio.lyric.lyric.LyricUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Locale
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey

object LyricSearcher {
    /**
     * Receives only a found, non-empty lyric. When every source comes back empty or fails, it is
     * never called.
     */
    interface LyricListener {
        fun onSuccess(lyric: String)
    }

    /**
     * Decodes the file with the charset LyricUtil picks for that path, and the caller must close
     * the reader.
     */
    private fun getBufferReader(path: String): BufferedReader {
        return BufferedReader(
            InputStreamReader(
                FileInputStream(path),
                LyricUtil.getCharset(path)
            )
        )
    }

    /**
     * Always decodes as UTF-8, which is how the Base64-decoded Kugou payload is read.
     */
    fun getBufferReader(bytes: ByteArray): BufferedReader {
        return BufferedReader(
            InputStreamReader(
                ByteArrayInputStream(bytes),
                Charset.forName("UTF-8")
            )
        )
    }

    /**
     * pos selects the source: 1 is the embedded tag, 2 Kugou, 3 Netease and 4 Rangotec, and any
     * pos above 4 ends the chain without a callback. Each retry is a fresh subscription made from
     * inside the previous observer's callback, so the sources run one after another and not in
     * parallel.
     */
    internal fun nextApiLyric(
        filePath: String?, title: String?, album: String?,
        artist: String?, duration: Long,
        pos: Int, listener: LyricListener
    ) {
        var observable = getLyricWithMusic(filePath)
        if (pos == 1) {
            observable = getLyricWithMusic(filePath)
        }
        if (pos == 2) {
            observable = getLyricWithKugou(title, album, artist, duration)
        }
        if (pos == 3) {
            observable = getLyricWithNetease(title, album, artist, duration)
        }
        if (pos == 4) {
            observable = getLyricWithRangotec(title, artist)
        }
        if (pos > 4) {
            return
        }
        // Both subscription and delivery use the io scheduler, so onSuccess is called off the main
        // thread.
        observable.observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableObserver<String>() {
                override fun onNext(lyric: String) {
                    // An empty string means this source had nothing, so the chain advances to the
                    // next pos.
                    if (lyric.isEmpty()) {
                        nextApiLyric(
                            filePath, title, album,
                            artist, duration, pos + 1, listener
                        )
                    } else {
                        listener.onSuccess(lyric)
                    }
                }

                // Any error, such as a failed request or a null value forced with !!, is handled
                // like an empty result and moves on to the next source.
                override fun onError(e: Throwable) {
                    nextApiLyric(
                        filePath, title, album,
                        artist, duration, pos + 1, listener
                    )
                }

                override fun onComplete() {}
            })
    }

    fun getLyricAuto(
        filePath: String?, title: String?, album: String?,
        artist: String?, duration: Long, listener: LyricListener
    ) {
        nextApiLyric(filePath, title, album, artist, duration, 1, listener)
    }

    fun getLyricWithMusic(filePath: String?): Observable<String> {
        return Observable.create(ObservableOnSubscribe { e: ObservableEmitter<String> ->
            val f = AudioFileIO.read(
                File(
                    filePath!!
                )
            )
            // lyric stays null only if the read returned null, and then nothing is emitted and the
            // stream only completes.
            var lyric: String? = null
            if (f != null) {
                // A failed tag read yields an empty lyric so the next source is tried
                lyric = ""
                try {
                    lyric = f.tag?.getFirst(FieldKey.LYRICS) ?: ""
                } catch (tr: Exception) {
                }
            }
            // A file without a tag also yields an empty lyric. A missing filePath throws inside
            // create and surfaces as onError instead.
            if (lyric != null) {
                e.onNext(lyric!!)
            }
            e.onComplete()
        })
    }

    fun getLyricWithKugou(
        title: String?, album: String?,
        artist: String?, duration: Long
    ): Observable<String> {
        // The key is empty when the title is unknown, and it is still sent to the search.
        val name = getLyricSearchKey(
            title,
            album, artist
        )
        // Uses the first candidate's id and accesskey to fetch the lyric, whose content is Base64
        // text decoded by getKugouLrcText. An empty candidate list throws and ends in onError.
        return HttpClient.searchKuGou(name, duration).flatMap { searchResponse: KSearchResponse ->
            HttpClient.searchKuGouLyric(
                searchResponse.candidates!![0].id,
                searchResponse.candidates!![0].accesskey
            ).map { lrcResponse: KLrcResponse ->
                getKugouLrcText(
                    lrcResponse.content.toString()
                )
            }
        }
            .toObservable()
    }

    fun getLyricWithNetease(
        title: String?, album: String?,
        artist: String?, duration: Long
    ): Observable<String> {
        val name = getLyricSearchKey(
            title,
            album, artist
        )
        return HttpClient.searchNeteaseSong(name, 0, 1)
            .flatMap { response: NSongSearchResponse ->
                HttpClient.searchNeteaseLyric(
                    response.result?.songs?.get(0)?.id ?: 0
                )
            }
            .map { lrcResponse: NLrcResponse ->
                lrcResponse.lrc?.lyric.toString()
            }.toObservable()
    }

    fun getLyricWithRangotec(title: String?, artist: String?): Observable<String> {
        return HttpClient.searchRangotecLyric(title, artist)
            .map { response: KunyunLyricBean ->
                var lyric = ""
                // Only a 200 code with at least one data entry yields text. Anything else maps to
                // an empty string, so the next source is tried.
                if (response.code == 200 && response.data!!.size!!.toInt() > 0) {
                    lyric = response.data[0].lrc.toString()
                    // The first entry's lrc is converted by KuyuanParser before it is returned.
                    lyric = KuyuanParser.parserKunyuanLyric(lyric)
                }
                lyric
            }.toObservable()
    }

    /**
     * Builds the query from whichever names are known, and the title is required. For example,
     * title "Song", artist "unknown" and album "Album" give "Album-Song" because the artist check
     * fails and the album is used instead. Artist "Singer" would give "Singer-Song", and an
     * unknown title gives "".
     */
    private fun getLyricSearchKey(title: String?, album: String?, artist: String?): String {
        val isSongKnow = !isSongNameUnknownOrEmpty(title)
        val isAlbumKnow = !isAlbumNameUnknownOrEmpty(album)
        val isArtistKnow = !isArtistNameUnknownOrEmpty(artist)
        var key = ""
        if (isSongKnow) {
            if (isArtistKnow) {
                key = "$artist-$title"
            } else if (isAlbumKnow) {
                key = "$album-$title"
            } else {
                key = "$title"
            }
        }
        return key
    }

    /**
     * Null, empty, or, after trimming and lowercasing, one of three fixed strings counts as
     * unknown. The three checks differ only in their last string.
     */
    private fun isArtistNameUnknownOrEmpty(artistName: String?): Boolean {
        if (TextUtils.isEmpty(artistName)) {
            return true
        }
        val trimmedName = artistName!!.trim { it <= ' ' }
        val lowerCaseName = trimmedName.lowercase(Locale.getDefault())
        return lowerCaseName == "unknown" || lowerCaseName == "<unknown>" || lowerCaseName == "未知艺术家"
    }

    private fun isAlbumNameUnknownOrEmpty(albumName: String?): Boolean {
        if (TextUtils.isEmpty(albumName)) {
            return true
        }
        val trimmedName = albumName!!.trim { it <= ' ' }
        val lowerCaseName = trimmedName.lowercase(Locale.getDefault())
        return lowerCaseName == "unknown" || lowerCaseName == "<unknown>" || lowerCaseName == "未知专辑"
    }

    private fun isSongNameUnknownOrEmpty(songName: String?): Boolean {
        if (TextUtils.isEmpty(songName)) {
            return true
        }
        val trimmedName = songName!!.trim { it <= ' ' }
        val lowerCaseName = trimmedName.lowercase(Locale.getDefault())
        return lowerCaseName == "unknown" || lowerCaseName == "<unknown>" || lowerCaseName == "未知歌曲"
    }

    /**
     * Rejoins the decoded text line by line with a newline, so CRLF endings become LF and
     * non-empty text always ends with a newline.
     */
    fun getKugouLrcText(base64Str: String?): String {
        val bytes = Base64.decode(base64Str, Base64.DEFAULT)
        val reader = getBufferReader(bytes) ?: return ""
        var lyric = ""
        reader.use { br ->
            br.lineSequence().forEach { line ->
                lyric += "$line\n"
            }
        }
        return lyric
    }

    /**
     * Returns an empty list for a null reader or a reader with no lines. The reader is closed once
     * it has been read.
     */
    fun getLrcRows(bufferedReader: BufferedReader?): MutableList<LrcRow> {
        val list = ArrayList<LrcRow>()
        val lineList = ArrayList<String>()
        if (bufferedReader == null) return list

        var offset = 0
        var allLrc = ""
        bufferedReader.use { br ->
            br.lineSequence().forEach { line ->
                lineList.add(line)
                allLrc += "$line\n"
                // Reads an [offset:N] tag that is passed to every row. For example, "[offset:500]"
                // gives 500, while "[offset:-500]" is not digits-only and leaves 0. A later tag
                // overwrites an earlier one, and all rows use the final value because rows are
                // built only after the whole text is read.
                if (line.startsWith("[offset:") && line.endsWith("]")) {
                    val offsetStr = line.substring(line.lastIndexOf(":") + 1, line.length - 1)
                    if (offsetStr.length > 0 && TextUtils.isDigitsOnly(offsetStr)) {
                        offset = offsetStr.toInt()
                    }
                }
            }
        }
        if (lineList.size == 0) return list
        for (row in lineList) {
            // createRows may return several rows or none for one line, and null or empty results
            // are skipped.
            val rows = LrcRow.createRows(row, offset)
            if (rows != null && rows.size > 0) {
                list.addAll(rows)
            }
        }
        // Sorting first puts rows with equal times next to each other, which the merge below
        // depends on.
        list.sort()
        // Merge a row with the following row of the same time as its translation
        val fixed = ArrayList<LrcRow>()
        var index = 0
        while (index < list.size) {
            val row = list[index]
            val next = list.getOrNull(index + 1)
            // For example, rows at 1000 "A", 1000 "B" and 2000 "C" become "A" with translation
            // "B", then "C". Only pairs merge, so a third row at the same time stays separate. A
            // blank first row is kept alone, and its follower is then compared with the row after
            // it.
            if (next != null && row.time == next.time && !row.content.isNullOrBlank()) {
                val combined = LrcRow()
                combined.content = row.content
                combined.time = row.time
                combined.timeStr = row.timeStr
                combined.translate = next.content
                fixed.add(combined)
                index += 2
            } else {
                fixed.add(row)
                index++
            }
        }
        list.clear()
        list.addAll(fixed)
        if (list.size == 0) {
            return list
        }
        list.sort()
        // Each row lasts until the next one starts, so times 1000 and 3000 give the first row
        // 2000. The last row gets a fixed 5000 in the same unit as time.
        for (i in 0 until list.size - 1) {
            list[i].totalTime = list[i + 1].time - list[i].time
        }
        list[list.size - 1].totalTime = 5000
        return list
    }

}
