/*
 * Groups ScreenOnAdBean deliveries with a VIP member level and an ad SDK status.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class ScreenOnAdListBean(
    val deliveries: ArrayList<ScreenOnAdBean>?,
    val vip_member_level: Int?,
    val ad_sdk_status: Int?
) : Serializable
