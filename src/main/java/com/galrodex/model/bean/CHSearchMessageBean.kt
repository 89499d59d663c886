package com.galrodex.model.bean

import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean
import java.io.Serializable

/**
 * Serializing this bean also serializes each SearchDataBean in the list.
 */
data class CHSearchMessageBean(
    val searchCursor: String = "", // 搜索游标
    val searchDataBeanList: ArrayList<SearchDataBean>,
    val keywordList: List<String> = emptyList(), // keywords the search was sent with
    val requestCursor: String = "", // cursor the search was sent with
):Serializable
