package com.tencent.mobileyybad.plugin.bridge

/**
 * 激励广告数据键名
 *
 * 用于 [RewardListenerBridge] 回调中获取广告数据
 */
object RewardADDataKeys {
    /** 广告ID */
    const val AD_ID = "adId"

    /** 广告索引 */
    const val AD_INDEX = "adIndex"

    /** eCPM价格 */
    const val ECPM = "ecpm"

    /** eCPM等级 */
    const val ECPM_LEVEL = "ecpmLevel"
}
