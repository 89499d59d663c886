/*
 * Immutable, serializable record of one ranked entry, with every field nullable so missing values
 * stay null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GuardListTopItem(
    val order: Int?,
    val user_id: String?,
    val protect_val: Int?,
    val update_at: Int?,
    val nick_name: String?,
    val avatar: String?,
    val gender: Int?,
) : Serializable
