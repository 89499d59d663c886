/*
 * Uploads feedback attachments through the inherited BaseMediaController helpers, sending pictures
 * and videos under separate fixed path prefixes. Both methods pass the caller's list and listener
 * through unchanged.
 */
package com.galrodex.zaldador.ui.mine.feedback

import android.content.Context
import com.galrodex.zaldador.util.qcloud.BaseMediaController
import com.galrodex.zaldador.util.qcloud.MediaUploadListener
import com.galrodex.model.bean.UploadImgBean

class FeedbackMediaController(context: Context) : BaseMediaController(context) {

    fun uploadPictures(
        uploadList: ArrayList<UploadImgBean>,
        listener: MediaUploadListener
    ) {
        uploadImages(uploadList, listener, "user/feedback/picture/")
    }

    fun uploadVideos(
        uploadList: ArrayList<UploadImgBean>,
        listener: MediaUploadListener
    ) {
        uploadVideo(uploadList, listener, "user/feedback/video/")
    }
}
