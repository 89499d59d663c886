/*
 * Maps each kind of publish upload onto BaseMediaController with a fixed remote path prefix:
 * check-in images, dynamic images and dynamic video. The listener is handed straight to the base
 * upload calls, which report progress and results.
 */
package com.galrodex.zaldador.ui.circle.publish

import android.content.Context
import com.galrodex.zaldador.util.qcloud.BaseMediaController
import com.galrodex.zaldador.util.qcloud.MediaUploadListener
import com.galrodex.model.bean.UploadImgBean

/**
 * 发布 Fragment 媒体文件上传控制器
 * 封装图片和视频上传逻辑
 */
class PublishMediaController(context: Context) : BaseMediaController(context) {

    /**
     * 上传打卡媒体
     */
    fun uploadFunCheckInMedia(uploadList: ArrayList<UploadImgBean>, listener: MediaUploadListener) {
        uploadImages(uploadList, listener, "multipleSource/fun_check_in/")
    }

    /**
     * 上传动态媒体
     */
    fun uploadDynamicMedia(uploadList: ArrayList<UploadImgBean>, listener: MediaUploadListener) {
        uploadImages(uploadList, listener, "multipleSource/dynamic/")
    }

    /**
     * 上传视频
     */
    fun uploadDynamicVideo(uploadList: ArrayList<UploadImgBean>, listener: MediaUploadListener) {
        // Only video goes through uploadVideo; both image methods share uploadImages and differ
        // only in the folder.
        uploadVideo(uploadList, listener, "video/dynamic/")
    }
}
