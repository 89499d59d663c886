/*
 * Saves an image to shared storage from one of two sources: a URL, which is downloaded through
 * GlideHelper and handed to MediaManager, or a Base64 string, which is decoded to a Bitmap,
 * written as a JPEG in the public Pictures directory and then media-scanned. On Android Q and
 * above the save starts at once. Below Q it starts only after DodPermissionUtils reports the
 * permission as already held or newly granted. A denial, a null context or empty input returns
 * without calling the result callback, so callers cannot rely on always hearing back.
 */
package com.galrodex.zaldador.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.view.View
import com.zaldador.utilslib.DodPermissionUtils
import com.zaldador.utilslib.MediaManager
import com.galrodex.mvvm.util.ZHToastUtils
import com.draggable.library.extension.glide.GlideHelper
import java.io.File
import java.io.FileOutputStream

class SavePictureUtils {
    companion object {


        /**
         * 保存图片到本地
         *
         * @param url 图片链接
         * @param saveResultFunc 成功回调参数为true,失败回调参数为false,回调可能是其他线程
         */
        fun savePicture(
            context: Context?,
            url: String?,
            permissionDescAttachView: View,
            saveResultFunc: ((Boolean) -> Unit)?
        ) {
            if (context == null) return
            if (url.isNullOrBlank()) return
            // From Q onward no runtime permission request is made before saving, so the permission
            // view is unused on that path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                savePictureInBackground(context, url, saveResultFunc)
            } else {
                // Both grant callbacks run the same save; onDenied is empty, so a refused request
                // ends silently.
                DodPermissionUtils
                    .permissionAndShowPw(object : DodPermissionUtils.PermissionCallback {
                        override fun onAlreadyGranted() {
                            //已经授权执行保存操作
                            savePictureInBackground(context, url, saveResultFunc)
                        }

                        override fun onDenied() {
                        }

                        override fun onGranted() {
                            //权限申请成功执行保存图片操作
                            savePictureInBackground(context, url, saveResultFunc)
                        }

                    }, permissionDescAttachView, 3)
            }

        }

        private fun savePictureInBackground(
            context: Context?,
            originImg: String,
            saveResultFunc: ((Boolean) -> Unit)?
        ) {
            if (context == null) return
            // The download and gallery insert block, so they run on a plain new thread, and the
            // callback fires on that thread, not the caller's.
            val thread = Thread {
                // runCatching turns a failure in either the download or the gallery insert into a
                // false callback instead of a crash on the worker thread.
                runCatching {
                    val file = GlideHelper.downloadToFile(context, originImg)
                    MediaManager.saveImageToGallery(context, file)
                    saveResultFunc?.invoke(true)
                    ZHToastUtils.showLongFormat("")
                }.onFailure {
                    saveResultFunc?.invoke(false)
                    ZHToastUtils.showLongFormat("")
                }
            }
            thread.start()
        }

        /**
         * 保存Base64到本地文件
         *
         * @param base64String Base64
         * @param saveResultFunc 成功回调参数为true,失败回调参数为false,回调可能是其他线程
         */
        fun saveBase64StringToPicture(
            context: Context?,
            base64String: String?,
            permissionDescAttachView: View,
            saveResultFunc: ((Boolean) -> Unit)?
        ) {
            if (context == null) return
            if (base64String.isNullOrEmpty()) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveBase64ToFile(context, base64String, saveResultFunc)
            } else {
                DodPermissionUtils
                    .permissionAndShowPw(object : DodPermissionUtils.PermissionCallback {
                        override fun onAlreadyGranted() {
                            //已经授权执行保存操作
                            saveBase64ToFile(context, base64String, saveResultFunc)
                        }

                        override fun onDenied() {
                        }

                        override fun onGranted() {
                            //权限申请成功执行保存图片操作
                            saveBase64ToFile(context, base64String, saveResultFunc)
                        }

                    }, permissionDescAttachView, 3)
            }

        }

        /**
         * Unlike savePictureInBackground, this runs entirely on the caller's thread, including
         * decoding and file I/O.
         */
        fun saveBase64ToFile(
            context: Context?,
            base64String: String,
            saveResultFunc: ((Boolean) -> Unit)?
        ) {
            if (context == null) return
            try {
                // Drops everything up to the first comma, so a data URI such as
                // "data:image/png;base64,AAAA" becomes "AAAA"; input with no comma is decoded
                // whole.
                val content = base64String.takeIf { it.contains(",") }?.substringAfter(",") ?: base64String
                val bytes = Base64.decode(content, Base64.DEFAULT)
                // decodeByteArray returns null for bytes that are not a decodable image; that case
                // reports false and stops before any file is created.
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: let {
                    saveResultFunc?.invoke(false)
                    return
                }
                val dirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // The file is named after the current epoch milliseconds with a .jpg extension,
                // and it is re-encoded as JPEG at quality 100 whatever the source format was.
                val currentFile = File(dirFile, "${System.currentTimeMillis()}.jpg")
                FileOutputStream(currentFile).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                }
                // Success is reported before the bitmap is recycled and before the media scan, and
                // the scan's completion is ignored.
                saveResultFunc?.invoke(true)
                bitmap.recycle()
                // Scanning the new path lets gallery apps index the file written outside
                // MediaStore.
                MediaScannerConnection.scanFile(context, arrayOf(currentFile.absolutePath), null) { _, _ ->

                }
            } catch (e: Exception) {
                // Malformed Base64 makes Base64.decode throw IllegalArgumentException, and write
                // errors throw as well; both end here with a false callback.
                saveResultFunc?.invoke(false)
                e.printStackTrace()
            }
        }

    }
}
