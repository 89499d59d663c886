package com.galrodex.model.bean

/**
 * ad_free_type of VipAdFreeBean and RewardResultBean: how a reward ad was skipped. Compare by
 * type, never ordinal.
 */
enum class AdFreeType(val type: Int) {
    VIP(1), // 会员免广告
    CARD(2) // 免广告卡
}
