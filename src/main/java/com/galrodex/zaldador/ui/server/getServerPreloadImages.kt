/*
 * Fetches the images to preload and returns the wrapped response as is.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.PreloadImagesBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.getServerPreloadImages(): BaseResponse<PreloadImagesBean> {
    // The receiver is unused; getApiService() supplies the instance.
    val apiService = getApiService()
    return apiService.getPreloadImages()
}
