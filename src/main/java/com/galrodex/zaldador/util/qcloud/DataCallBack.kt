/*
 * Generic upload-step callback; only onSuccess must be implemented, while progress and failure
 * default to doing nothing.
 */
package com.galrodex.zaldador.util.qcloud

import com.galrodex.model.bean.UploadImgBean

interface DataCallBack<T> {
    fun onProgress(complete: Long, target: Long, uploadImgBean: UploadImgBean?) {}
    fun onSuccess(data: T)
    fun onFailed(code: Int, msg: String) {}
}
