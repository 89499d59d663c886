/*
 * Copies streams and saves an image file into the shared image collection. saveImageToGallery
 * first reads only the file header to learn its MIME type. A GIF is copied byte for byte through
 * copyStream, which keeps its frames. Any other image is decoded and then written again as PNG. In
 * both cases a new MediaStore row is inserted and its output stream is opened through the
 * ContentResolver.
 */
package com.zaldador.utilslib

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object MediaManager {

    fun copyStream(outputStream: OutputStream, inputStream: InputStream): Boolean {

        try {
            // use closes the input stream here, and the finally block closes it again together
            // with the output stream, so the caller gives up both streams.
            inputStream.use { `in` ->
                val data = ByteArray(2048)
                var read = 0
                // The lambda assigns the read count and returns it, so the loop stops when read
                // returns -1 at end of stream.
                while ({ read = `in`.read(data);read }() != -1) {
                    outputStream.write(data, 0, read)
                }
                // Ensure that the latest changes are flushed out.
                outputStream.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // The finally block still runs before this false is returned.
            return false
        } finally {
            try {
                outputStream.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return true
    }

    @Throws(FileNotFoundException::class)
    fun saveImageToGallery(context: Context, resource:File){
        val options: BitmapFactory.Options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile only fills in options such as outMimeType and
        // does not allocate pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(resource.absolutePath, options)
        val mimeType = options.outMimeType
        if (mimeType == "image/gif"){
            val bmpStream = FileInputStream(File(resource.absolutePath))

            val metaData = ContentValues().apply { put(MediaStore.Images.Media.MIME_TYPE, mimeType) }
            // From Android Q onward only a display name is given; older versions are given an
            // absolute DCIM path in DATA. Both use the current time in milliseconds as the file
            // name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                metaData.put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.gif")
            }else{
                metaData.put(MediaStore.Images.Media.DATA, "${Environment.getExternalStorageDirectory().path}/${Environment.DIRECTORY_DCIM}/${System.currentTimeMillis()}.gif")
            }
            val inserted = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, metaData)
            if (inserted != null){
                val out = context.contentResolver.openOutputStream(inserted)
                if (out != null){
                    // copyStream closes both streams, so this branch needs no close of its own.
                    copyStream(out, bmpStream)
                } else {
                    // The output could not be opened, so the input is closed here.
                    bmpStream.close()
                }
            } else {
                bmpStream.close()
            }
        }else{
            val bmp = BitmapFactory.decodeFile(resource.absolutePath)

            // No MIME type or name is set for this row.
            val inserted = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())

            if (inserted != null){
                val outputStream = context.contentResolver.openOutputStream(inserted)
                // use closes the output stream. PNG is lossless, so the quality value of 100 has
                // no effect.
                outputStream?.use {
                    bmp?.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }

        }
    }

}
