/*
 * Serializable lottery activity description; every field is nullable, and lottery_status alone is
 * mutable, defaulting to 0.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class LotteryInfo(
    val title: String?,
    val activity_id: String?,
    val join_method: String?,
    val end_time: String?,
    val lottery_url: String?,
    var lottery_status: Int? = 0,
) : Serializable
