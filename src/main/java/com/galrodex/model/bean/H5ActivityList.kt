package com.galrodex.model.bean

import java.io.Serializable

/**
 * H5活动列表数据模型
 */
data class H5ActivityList(
    // 活动列表
    val list: List<H5Activity>? = null,
    // 总数
    val total: Int,
    // 指定显示的标签标题
    val index_tab_title: String?
) : Serializable
