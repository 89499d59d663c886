package com.galrodex.model.bean

import java.io.Serializable

/**
 * 私聊-火花卡状态
 */
data class C2CSparkCard(
    val type: Int?,                 // 卡类型
    val interrupt_days: Int?,      // 交互中断的天数
    val expires_at: Long?,         // 过期时间戳

    val icon_url: String?,      // Icon地址
    val fenberex_skip_url: String?, // 刀客跳转地址
):Serializable
