/*
 * Read-only properties describing one rewarded video ad, including its eCPM value and rank.
 */
package com.tencent.mobileyybad.tg.rewardAD

/**
 * 激励视频广告数据类
 */
interface YYBAdRewardADData {
    val adId: String?

    val adIndex: Int

    /**
     * 广告的eCPM
     */
    val ECPM: Int

    /**
     * 广告的eCPM rank
     */
    val ECPMLevel: String?
}
