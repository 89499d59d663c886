package com.galrodex.model.bean

import java.io.Serializable

/**
 * @Describe 跳转附加参数
 */
data class SkipArgs(
    val channel_id: String?
) : Serializable
