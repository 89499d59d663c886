/*
 * Requests a page of video activities through getActivitiesV3, keyed by current_id and
 * short_video_id, with the same filters as the plain activity list.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.VideoActivityListBean
import com.galrodex.mvvm.network.BaseResponse

//视频列表
suspend fun getDynamicVideoList(
    current_id: String,
    type: Int,
    server_id: String?,
    user_id: String?,
    circle_channel_id: String?,
    order_type: Int?,
    keywords: String?,
    topicId: String?,
    sort_id: String?,
    limit: Int?,
    search_filter_time_type: Int?,
    short_video_id: String?
): BaseResponse<VideoActivityListBean> {
    // All arguments are named, so their order here need not match getActivitiesV3. Null filters,
    // including a nullable limit, are forwarded as null rather than the fixed empty values that
    // getDramaEpisodeList sends.
    return getApiService().getActivitiesV3(
        current_id = current_id,
        type = type,
        server_id = server_id,
        user_id = user_id,
        circle_channel_id = circle_channel_id,
        order_type = order_type,
        keywords = keywords,
        topicId = topicId,
        sort_id = sort_id,
        limit = limit,
        search_filter_time_type = search_filter_time_type,
        short_video_id=short_video_id
    )
}
