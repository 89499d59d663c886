/*
 * Receives results from BaseMediaController, which calls it on the main thread with percent
 * progress, the finished list or an error code.
 */
package com.galrodex.zaldador.util.qcloud

import com.galrodex.model.bean.UploadImgBean

interface MediaUploadListener {
    fun onProgress(uploadImgBean: UploadImgBean?,progress: Int)
    fun onSuccess(data: ArrayList<UploadImgBean>)
    fun onFailed(code: Int, msg: String)
}
