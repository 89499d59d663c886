/*
 * Serializable user summary in which every field is nullable, gender included.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class TargetUser(
    val user_id: String?,
    val nickname: String?,
    val avatar: String?,
    val ip_location: String?,
    val gender: Int?
) : Serializable
