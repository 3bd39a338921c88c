package com.bravorio.music.engine.player.playqueue

import com.bravorio.music.engine.MetaMusic
import java.util.Random

/**
 * The local player's play mode (list loop, single repeat, shuffle), kept in the "MetaMusic"
 * preferences, and the queue positions it gives.
 */
object PlayQueueManager {

    const val PLAY_MODE_LOOP = 0
    const val PLAY_MODE_REPEAT = 1
    const val PLAY_MODE_RANDOM = 2
    private const val KEY_PLAY_MODE = "KEY_PLAY_MODE"
    private val MODE_NAMES = arrayOf("列表循环", "单曲循环", "随机播放")
    private val random = Random()

    fun getPlayModeId(): Int = MetaMusic.getSp().getInt(KEY_PLAY_MODE, PLAY_MODE_LOOP)

    /**
     * Moves to the next mode and returns it.
     */
    fun updatePlayMode(): Int {
        val mode = (getPlayModeId() + 1) % MODE_NAMES.size
        MetaMusic.getSp().edit().putInt(KEY_PLAY_MODE, mode).apply()
        return mode
    }

    fun getPlayMode(): String = MODE_NAMES[getPlayModeId()]

    /**
     * Single repeat keeps the song only when it ended by itself; a skip moves on.
     */
    fun getNextPosition(isAuto: Boolean, total: Int, current: Int): Int {
        return when {
            total <= 1 -> 0
            getPlayModeId() == PLAY_MODE_REPEAT && isAuto -> current
            getPlayModeId() == PLAY_MODE_RANDOM -> randomOtherThan(total, current)
            else -> (current + 1) % total
        }
    }

    fun getPreviousPosition(total: Int, current: Int): Int {
        return when {
            total <= 1 -> 0
            getPlayModeId() == PLAY_MODE_RANDOM -> randomOtherThan(total, current)
            else -> (current - 1 + total) % total
        }
    }

    private fun randomOtherThan(total: Int, current: Int): Int {
        if (current !in 0 until total) return random.nextInt(total)
        val pos = random.nextInt(total - 1)
        return if (pos >= current) pos + 1 else pos
    }
}
