package com.bravorio.meta.ui.music

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText

/**
 * Input dialogs of the music screens.
 */
object MaterialDialogUtils {

    fun interface OnInputListener {
        fun onInput(text: String)
    }

    /**
     * Asks for a playlist name; a blank name creates nothing.
     */
    fun createPlaylistDialog(context: Context, listener: OnInputListener) {
        val input = EditText(context)
        input.hint = "歌单名称"
        input.setSingleLine()
        AlertDialog.Builder(context)
            .setTitle("新建歌单")
            .setView(input)
            .setPositiveButton("确定") { _, _ ->
                val name = input.text.toString().trim()
                if (name.isNotEmpty()) {
                    listener.onInput(name)
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
