package com.galrodex.model.bean

import java.io.Serializable

/**
 * 描述：跳转频道页
 */
data class DislikeSkip(
    val channel_id: String,
    var channel_name: String,
    var im_group: String
) : Serializable
