/*
 * Requests temporary storage credentials for a batch of images and reports the result through a
 * callback. Each image first gets a stored name if it has none, then one request item is built
 * from cosPath plus that name, the size and the mime type. The batch is sent on the IO dispatcher
 * inside the caller's scope. Data from a successful response goes to onSuccess; any other outcome
 * goes to onFailed with the server's code or -1.
 */
package com.galrodex.zaldador.ext

import com.galrodex.zaldador.network.getApiService
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.model.bean.CosV2Request
import com.galrodex.model.bean.CosV2RequestItem
import com.galrodex.model.bean.QCosxmlResultBean
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.util.ZHToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun uploadImages(
    imgBeans: List<UploadImgBean>,
    cosPath: String,
    coroutineScope: CoroutineScope,
    callBack: DataCallBack<QCosxmlResultBean>
) {
    // An empty list fails at once with code -1 and starts no coroutine, so the callback fires
    // exactly once unless the scope is cancelled.
    if (imgBeans.isEmpty()) {
        callBack.onFailed(-1, "imgBeans is empty")
        return
    }
    coroutineScope.launch {
        runCatching {
            val cosItems = ArrayList<CosV2RequestItem>()
            imgBeans.forEach {
                if (it.formatImageName.isNullOrEmpty()) {
                    // The name is written back into the bean, so a later call with the same bean
                    // reuses it and produces the same object key.
                    it.formatImageName = QCosxmlManager.buildFormatImageName(it)
                }
                // The key is plain concatenation, so cosPath carries its own trailing slash:
                // "img/" and "a.jpg" give "img/a.jpg".
                val item = CosV2RequestItem(cosPath + it.formatImageName, it.size, it.mimeType)
                cosItems.add(item)
            }
            withContext(Dispatchers.IO) { getApiService().getCosTempSecretKey(CosV2Request(cosItems)) }
        }.onSuccess { response ->
            if (response.isSuccess()) {
                val data = response.responseData
                if (data == null) {
                    callBack.onFailed(-1, "data is null")
                } else {
                    callBack.onSuccess(data)
                }
            } else {
                // A response that is not a success passes the server's code through unchanged,
                // rather than -1.
                callBack.onFailed(response.code, response.message)
                ZHToastUtils.logError(response.message)
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            ZHToastUtils.logError("getV2CosTmpSecretKey onFailure", e)
            // Any other exception thrown inside runCatching, including one from naming, maps to -1.
            callBack.onFailed(-1, e.message ?: "network error")
        }
    }
}

/**
 * Both functions compile to static methods with the same JVM signature, so this one needs a
 * distinct JVM name.
 */
@JvmName("uploadImagesOf")
fun List<UploadImgBean>.uploadImages(cosPath: String, scope: CoroutineScope, callBack: DataCallBack<QCosxmlResultBean>) =
    uploadImages(this, cosPath, scope, callBack)
