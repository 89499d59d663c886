/*
 * Serializable record of one gift entry, nullable throughout.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * Numeric fields use Number, so callers must convert first, for example total?.toInt(), before
 * doing arithmetic.
 */
data class GiftItem(
    val gift_id: String?,
    val gift_name: String?,
    val gift_icon: String?,
    val total: Number?,
    val order: Number?,
    val quantity: Number?,
    val give_user_nickname: String?,
    val give_user_id: String?,
    val give_user_avatar: String?,
    val give_user_gender: Int?,
    val update_at: String?
): Serializable
