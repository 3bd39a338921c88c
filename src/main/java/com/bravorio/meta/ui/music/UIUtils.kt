package com.bravorio.meta.ui.music

import android.app.AlertDialog
import android.content.Context
import android.widget.ImageView
import com.bravorio.meta.R
import com.bravorio.music.engine.player.playqueue.PlayQueueManager

/**
 * Small pieces the music screens share: a confirm dialog and the play-mode button.
 */
object UIUtils {

    private val PLAY_MODE_ICONS = intArrayOf(R.drawable.ic_play_mode_loop, R.drawable.ic_play_mode_repeat, R.drawable.ic_play_mode_random)

    fun showTipsDialog(context: Context, message: String, confirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton("确定") { _, _ -> confirm() }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Shows the play mode on the button; with change it first moves to the next mode.
     */
    fun updatePlayMode(imageView: ImageView, change: Boolean) {
        val mode = if (change) PlayQueueManager.updatePlayMode() else PlayQueueManager.getPlayModeId()
        imageView.setImageResource(PLAY_MODE_ICONS[mode])
        imageView.contentDescription = PlayQueueManager.getPlayMode()
    }
}
