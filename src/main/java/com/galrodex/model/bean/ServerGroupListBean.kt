package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * 大厅分组列表
 */
data class ServerGroupListBean(
    val groups: ArrayList<SubGroupBean>?,  // 分组列表
    val next_cursor: String?   // 下一页游标 (分页用到)
) : Serializable
