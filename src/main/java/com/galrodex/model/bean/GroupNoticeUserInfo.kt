/*
 * Serializable editor details for a notice; official_flag is 0 when not given.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GroupNoticeUserInfo(
    val user_id: String,
    val nick_name: String,
    val avatar: String,
    val official_flag: Int = 0
) : Serializable
