/*
 * Requests a page of episodes through getActivitiesV3, with only type, sort_id, limit and
 * short_video_id supplied by the caller.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.VideoActivityListBean
import com.galrodex.mvvm.network.BaseResponse

//剧集列表
suspend fun getDramaEpisodeList(
    type: Int,
    sort_id: String,
    limit: Int,
    short_video_id: String,
): BaseResponse<VideoActivityListBean> {
    // The other arguments are fixed empty strings or zeros passed by position, so they must stay
    // in the declaration order of getActivitiesV3.
    return getApiService().getActivitiesV3(
        "",
        type = type,
        "",
        "",
        "",
        0,
        "",
        "",
        sort_id = sort_id,
        limit = limit,
        0,
        short_video_id = short_video_id
    )
}
