package com.draggable.library.extension.glide

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File

object GlideHelper {

    /**
     * Downloads url through Glide's disk cache and returns the cached file. It blocks until the
     * download ends, so it must run off the main thread; a failed download throws.
     */
    fun downloadToFile(context: Context, url: String): File {
        return Glide.with(context).downloadOnly().load(url).submit().get()
    }
}
