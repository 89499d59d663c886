/*
 * Serializable holder with all-nullable fields, so missing keys become nulls.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * Only the receiver nickname can change after construction.
 */
data class GiftCardBean(
    val gold_coin: String?,
    val gifts: ArrayList<GiftsBean>?,
    val recv_user_id: String?,
    val recv_user_avatar: String?,
    val recv_user_gender: Int?,
    var recv_user_nickname: String?,
    val cards: ArrayList<GiftsBean>?,
    val selected_gift_id: String?
): Serializable
