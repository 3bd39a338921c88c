package com.bravorio.music.engine.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Album covers: MediaStore's album-art URI for an album id, loaded into an ImageView by Glide.
 */
object CoverLoader {

    private const val ALBUM_ART = "content://media/external/audio/albumart/"

    fun getCoverUri(context: Context, albumId: String?): String {
        return ALBUM_ART + albumId
    }

    fun loadImageView(context: Context, uri: String?, imageView: ImageView) {
        val placeholder = ColorDrawable(Color.DKGRAY)
        Glide.with(context).load(uri).placeholder(placeholder).error(placeholder).into(imageView)
    }
}
