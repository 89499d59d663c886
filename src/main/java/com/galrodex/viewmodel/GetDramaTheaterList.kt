/*
 * Fetches one cursor-based page of the short-video list, which the service returns as a
 * DramaTheater response.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DramaTheater
import com.galrodex.mvvm.network.BaseResponse

//短剧列表
suspend fun getDramaTheaterList(cursor: String, limit: Int): BaseResponse<DramaTheater> {
    return getApiService().getShortVideoList(cursor, limit)
}
