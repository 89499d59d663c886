package com.galrodex.model.bean

/**
 * Gift source. The value is also the page index of the send-gift pager: store first, bag second.
 * Compare by value, never ordinal.
 */
enum class GiftBelongType(val value: Int) {
    GIFT_BELONG_TYPE_STORE(0), // 礼物商店
    GIFT_BELONG_TYPE_BAG(1) // 背包
}
