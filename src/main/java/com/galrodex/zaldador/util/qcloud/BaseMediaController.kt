/*
 * Uploads batches of images or videos to Tencent COS and makes JPEG thumbnails from local videos.
 * Each upload first calls the imported uploadImages extension in the context's lifecycleScope to
 * get a QCosxmlResultBean. That result goes to QCosxmlManager, which reports progress, success and
 * failure. Every such report is posted to the main thread before it reaches the
 * MediaUploadListener. Only uploadVideo keeps the per-file COSXMLUploadTask map, which the cancel
 * methods read and shrink on the main thread. The context must implement LifecycleOwner or the
 * casts throw ClassCastException.
 */
package com.galrodex.zaldador.util.qcloud

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.galrodex.zaldador.ext.uploadImages
import com.galrodex.zaldador.util.BitMapUtil
import com.galrodex.model.bean.QCosxmlResultBean
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.util.DkLogUtils
import com.luck.picture.lib.config.PictureMimeType
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import java.io.File

abstract class BaseMediaController(val context: Context) {
    /**
     * Runnables posted here run on the main thread in the order they were posted, which keeps
     * listener calls and task-map edits on one thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * This stays null until uploadVideo's task callback assigns it. cancelUpload looks tasks up in
     * it by their String key.
     */
    var uploadTasks: HashMap<String, COSXMLUploadTask>? = null

    /**
     * 取消任务
     */
    fun cancelUpload(id: String) {
        // Cancel and removal are posted rather than done at once. When cancelAllUploadTask runs on
        // the main thread, it can therefore finish iterating before any entry is removed. An
        // unknown id is ignored.
        handler.post{
            if (uploadTasks?.get(id) != null) {
                uploadTasks!![id]!!.cancel()
                uploadTasks!!.remove(id)
            }
        }
    }

    /**
     * 取消所有任务
     */
    fun cancelAllUploadTask() {
        // This only queues one cancellation per id, so the map is still full when the method
        // returns.
        uploadTasks?.forEach { (id, _) ->
            cancelUpload(id)
        }
    }

    /**
     * 批量上传图片
     */
    fun uploadImages(
        uploadList: ArrayList<UploadImgBean>,
        listener: MediaUploadListener,
        cosPath: String
    ) {
        // This calls the top-level extension with the cosPath argument, not this method. Its first
        // callback does not override onFailed, so a failure reported at that step falls to the
        // empty default and never reaches the listener.
        uploadImages(
            uploadList,
            cosPath,
            coroutineScope = (context as LifecycleOwner).lifecycleScope,
            object : DataCallBack<QCosxmlResultBean> {
                override fun onSuccess(data: QCosxmlResultBean) {
                    // Null is passed as the task callback, so image tasks are never stored in
                    // uploadTasks and cannot be cancelled through this controller.
                    QCosxmlManager(cosPath, data).uploadImagesWithCallbacks(
                        uploadList, object : DataCallBack<ArrayList<UploadImgBean>> {
                            override fun onProgress(
                                complete: Long,
                                target: Long,
                                uploadImgBean: UploadImgBean?
                            ) {
                                handler.post {
                                    val progress = computeProgress(complete, target)
                                    DkLogUtils.i("UPLOAD_IMG_BEAN     $uploadImgBean       progress=$progress   complete=$complete     target=$target")
                                    uploadImgBean?.let {
                                        // The percent is also written onto the bean, so holders of
                                        // the same object see the latest value.
                                        it.progress = progress
                                    }
                                    listener.onProgress(uploadImgBean, progress)
                                }
                            }

                            override fun onSuccess(data: ArrayList<UploadImgBean>) {
                                handler.post{
                                    listener.onSuccess(data)
                                }
                            }

                            override fun onFailed(code: Int, msg: String) {
                                handler.post{
                                    listener.onFailed(code, msg)
                                }
                            }
                        },
                        null, false
                    )
                }
            })
    }

    /**
     * 批量上传视频
     */
    fun uploadVideo(
        uploadList: ArrayList<UploadImgBean>,
        listener: MediaUploadListener,
        cosPath: String
    ) {

        // Same flow as uploadImages, except that the task map is kept for cancelling and failures
        // are sent to ThinkingData.
        uploadImages(
            uploadList,
            cosPath,
            coroutineScope = (context as LifecycleOwner).lifecycleScope,
            object : DataCallBack<QCosxmlResultBean> {
                override fun onSuccess(data: QCosxmlResultBean) {
                    QCosxmlManager(cosPath, data).uploadImagesWithCallbacks(
                        uploadList, object : DataCallBack<ArrayList<UploadImgBean>> {
                            override fun onProgress(
                                complete: Long,
                                target: Long,
                                uploadImgBean: UploadImgBean?
                            ) {
                                handler.post {
                                    val progress = computeProgress(complete, target)
                                    DkLogUtils.i("UPLOAD_IMG_BEAN     $uploadImgBean       progress=$progress   complete=$complete     target=$target")
                                    uploadImgBean?.let {
                                        it.progress = progress
                                    }
                                    listener.onProgress(uploadImgBean, progress)
                                }
                            }

                            override fun onSuccess(data: ArrayList<UploadImgBean>) {
                                handler.post{
                                    listener.onSuccess(data)
                                }
                            }

                            override fun onFailed(code: Int, msg: String) {
                                handler.post{
                                    listener.onFailed(code, msg)
                                }
                                // Tracking runs right away on the callback's thread as "code:msg".
                                // Only the listener call is posted.
                                ThinkingDataUtils.trackErrorMsg("$code:$msg")
                            }
                        },
                        object : DataCallBack<HashMap<String, COSXMLUploadTask>> {
                            override fun onSuccess(data: HashMap<String, COSXMLUploadTask>) {
                                // The assignment is not posted. It replaces any earlier map, so
                                // tasks from an earlier video batch can no longer be cancelled
                                // here.
                                uploadTasks = data
                            }

                            override fun onFailed(code: Int, msg: String) {
                                // The super call reaches DataCallBack's empty default, so only the
                                // tracking below has any effect.
                                super.onFailed(code, msg)
                                ThinkingDataUtils.trackErrorMsg("$code:$msg")
                            }
                        },
                        false
                    )
                }
            })
    }

    private fun computeProgress(prog: Long?, total: Long?): Int {
        // This gives 0 when progress is negative or the total is zero, negative or null. Otherwise
        // it gives the whole-number percent, rounded down: 512 of 1024 gives 50, and 1023 of 1024
        // gives 99.
        return (if ((prog ?: 0L) < 0 || (total ?: 0L) <= 0) 0 else (prog!! * 100 / total!!).toInt())
    }

    // 创建视频缩略图
    fun createVideoThumbnail(
        videoItem: UploadImgBean
    ): UploadImgBean? {
        // The retriever is released in finally even if setDataSource throws. The exception still
        // propagates to the caller.
        val retriever = MediaMetadataRetriever()
        val bitmap: Bitmap? = try {
            retriever.setDataSource(videoItem.imgPath)
            retriever.frameAtTime
        } finally {
            retriever.release()
        }
        // A thumbnail is made only when a frame was read and the video path is non-empty.
        // Otherwise the method returns null.
        if (null != bitmap && !TextUtils.isEmpty(videoItem.imgPath)) {
            val videoName: String = videoItem.imgName ?: ""
            //查找下标
            val position: Int = videoName.lastIndexOf(".")
            var imgName: String = "$videoName.jpg"
            if (position != -1) {
                imgName = "${videoName.substring(0, position)}.jpg"
            }
            val path: String = BitMapUtil.saveBitmapAsJpeg(context, bitmap, imgName)
            DkLogUtils.i("thum path imgName : $imgName  videoName : $videoName")
            DkLogUtils.i("thum path : $path")
            val imgFile = File(path)
            // The new bean carries the thumbnail name and saved path and copies the video's width
            // and height. Its size is the saved file's length in bytes as a string.
            return UploadImgBean(imgName, path, "", 1,videoItem.width,videoItem.height).apply {
                this.mimeType = PictureMimeType.ofJPEG()
                this.size = imgFile.length().toString()
                this.mediaType = 1
            }
        }
        return null
    }
}
