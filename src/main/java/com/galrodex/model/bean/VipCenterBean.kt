/*
 * Serializable data class; only game_info is a constructor property, so the vars declared in the
 * body are ignored by equals, hashCode and copy.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class VipCenterBean(
    var game_info: GameInfo? = null,
):Serializable {
    var game_role: GameRole?= null
    var vip_level_list: ArrayList<VipItem>? = null
    var cdkey_list: ArrayList<CdkeyItem>? = null
    var banner_list: ArrayList<BannerItem>? = null
    var recharge_incentives: ArrayList<BannerItem>? = null
    var customer_url: String?= ""
    var corp_id: String?= ""
}
