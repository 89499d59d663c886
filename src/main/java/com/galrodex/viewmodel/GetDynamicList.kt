/*
 * Wraps getActivities in a suspend function that forwards every filter, paging and sorting
 * argument and returns the activity list response unchanged.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.MineActivityListBean
import com.galrodex.mvvm.network.BaseResponse

//动态列表
suspend fun getDynamicList(
    type: Int,
    server_id: String?,
    user_id: String?,
    circle_channel_id: String?,
    order_type: Int?,
    keywords: String?,
    topicId: String?,
    sort_id: String?,
    limit: Int,
    page: Int?,
    activity_display: Int?,
    parent_catalog_id: String? = "",
    publish_type: Int?,
    search_filter_time_type: Int?,
    favs_filter_type: Int?,
): BaseResponse<MineActivityListBean> {
    // Every argument is passed by name, so parameter order cannot shift values. Nulls are
    // forwarded as they are. Only parent_catalog_id has a default, an empty string. Because later
    // parameters have no default, a caller that omits it must name the arguments that follow.
    return getApiService().getActivities(
        type = type,
        server_id = server_id,
        user_id = user_id,
        circle_channel_id = circle_channel_id,
        order_type = order_type,
        keywords = keywords,
        topicId = topicId,
        sort_id = sort_id,
        limit = limit,
        page = page,
        activity_display = activity_display,
        parent_catalog_id = parent_catalog_id,
        publish_type = publish_type,
        search_filter_time_type = search_filter_time_type,
        favs_filter_type = favs_filter_type
    )
}
