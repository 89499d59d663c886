package com.galrodex.model.bean

import java.io.Serializable

/**
 * All six values are constructor vals, so groups are equal only when every field matches.
 */
data class RecommendGroup(
    val id: String,//游戏ID
    val group_id: String, //圈子ID
    val name: String,//圈子名称
    val count: Long,//人数
    val bjoin: Boolean,//是否加入
    val is_lock: Boolean,//禁止查看
) : Serializable
