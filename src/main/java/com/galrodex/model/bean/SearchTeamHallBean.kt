/*
 * Serializable holder of message beans and a total count, both defaulting to null.
 */
package com.galrodex.model.bean

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import java.io.Serializable

data class SearchTeamHallBean(
    val messages: List<TUIMessageBean>? = null,
    val totalCount: Int? = null
) : Serializable
