package com.bravorio.lyric.bean

/**
 * One timed LRC line: start time and length in milliseconds, its text and, when two lines share
 * a time, the second as translation.
 */
class LrcRow : Comparable<LrcRow> {
    var time: Long = 0
    var totalTime: Long = 0
    var timeStr: String? = null
    var content: String? = null
    var translate: String? = null

    override fun compareTo(other: LrcRow): Int = time.compareTo(other.time)

    companion object {
        private val TIME_TAG = Regex("""\[(\d+):(\d+)(?:[.:](\d+))?]""")

        /**
         * "[00:01.50][01:02.10]text" gives a row for each time tag, moved earlier by offset ms;
         * a line without a leading time tag gives null.
         */
        @JvmStatic
        fun createRows(line: String, offset: Int): List<LrcRow>? {
            var rest = line.trim()
            val rows = ArrayList<LrcRow>()
            var match = TIME_TAG.matchAt(rest, 0)
            val times = ArrayList<Pair<String, Long>>()
            while (match != null) {
                val (min, sec, fraction) = match.destructured
                val ms = (fraction + "000").substring(0, 3).toLong()
                times.add(Pair(match.value, (min.toLong() * 60 + sec.toLong()) * 1000 + ms))
                rest = rest.substring(match.value.length)
                match = TIME_TAG.matchAt(rest, 0)
            }
            if (times.isEmpty()) return null
            for ((tag, ms) in times) {
                val row = LrcRow()
                row.timeStr = tag.substring(1, tag.length - 1)
                row.time = maxOf(0L, ms - offset)
                row.content = rest
                rows.add(row)
            }
            return rows
        }
    }
}
