/*
 * Writes bitmaps into a subfolder of the app cache directory and creates that folder on demand. A
 * file with the same name is deleted first, so each save replaces it. saveBitmapAsJpeg calls
 * saveBitmap with the JPEG format.
 */
package com.galrodex.zaldador.util

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object BitMapUtil {
    fun getImageCacheDir(context: Context): String? {
        // The path ends with a separator, and the directory is created while the path is built, so
        // saveBitmap can open a file in it directly.
        return (context.cacheDir.toString() + "/.appname_iamges/")
            .also {
                val dir = File(it)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
            }
    }

    fun saveBitmap(
        context: Context,
        bm: Bitmap,
        picName: String,
        format: Bitmap.CompressFormat
    ): String {
        var f: File? = null
        try {
            f = File(getImageCacheDir(context), picName)
            if (f.exists()) {
                f.delete()
            }
            val out = FileOutputStream(f)
            try {
                // Quality 90 applies to lossy formats such as JPEG; PNG ignores it.
                bm.compress(format, 90, out)
                out.flush()
            } finally {
                out.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return f!!.path
    }

    fun saveBitmapAsJpeg(context: Context, bm: Bitmap, picName: String): String {
        return saveBitmap(context, bm, picName, Bitmap.CompressFormat.JPEG)
    }
}
