/*
 * Loads the list that follows the currently playing short-drama video by delegating to
 * getActivitiesV3.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.VideoActivityListBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * 获取当前播放短剧视频的后续列表
 */
suspend fun getCurPlayDramaVideoNextList(
    current_id: String,
    type: Int,
    server_id: String,
    user_id: String,
    circle_channel_id: String,
    order_type: Int?,
    keywords: String,
    topicId: String,
    sort_id: String,
    limit: Int?,
    search_filter_time_type: Int?,
    short_video_id: String
): BaseResponse<VideoActivityListBean> {
    // All twelve arguments are passed by position and unchanged, so their order must match
    // getActivitiesV3; null order_type, limit or search_filter_time_type values are passed on as
    // null.
    return getApiService().getActivitiesV3(
        current_id,
        type,
        server_id,
        user_id,
        circle_channel_id,
        order_type,
        keywords,
        topicId,
        sort_id,
        limit,
        search_filter_time_type,
        short_video_id
    )
}
