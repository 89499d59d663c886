/*
 * Serializable record of one gift event: identity, counts, sender details and mutable combo and
 * timing state.
 */
package com.galrodex.zaldador.ui.gifts.flygifts

import java.io.Serializable

/**
 * 礼物数据类
 */
data class GiftModel(
    val gift_id: String,
    val gift_name: String,
    val gift_icon: String,
    var giftCount: Long = 0L,
    var quantity: Long = 0L,
    val order: Int = 0,
    val update_at: Long = 0L,
    val give_user_id: String = "",
    val give_user_avatar: String = "",
    val give_user_nickname: String = "",
    val give_user_gender: Int = 0,
    var currentStart: Boolean = false,
    val jumpCombo: Int = 0,
    var hitCombo: Int = 0,
    var sendGiftTime: Long = 0,
    var recUsername: String = "",
    var banner_display: Long = 0
) : Serializable {
    /**
     * Declared in the body, so it is always empty and left out of equals, hashCode, copy and
     * toString.
     */
    val pop_box_img: String = ""
}
