/*
 * Serializable, immutable parameters naming a circle, a channel and an Int biz value.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class GroupNoticeParams(
    val circleId: String,
    val channelId: String,
    val biz: Int
) : Serializable
