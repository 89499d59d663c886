/*
 * Describes a ban on a user and who applied it; every field is nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BanInfo(
    val uid: String?,
    val avatar: String?,
    val nickname: String?,
    val left_time: Long?,
    val opt_uid: String?,
    val opt_nickname: String?,
) : Serializable
