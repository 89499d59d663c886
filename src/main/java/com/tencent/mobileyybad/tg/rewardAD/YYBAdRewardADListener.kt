/*
 * Callbacks for one reward ad. Implementers must write the eleven abstract methods, including both
 * onReward overloads. The last two callbacks have empty default bodies.
 */
package com.tencent.mobileyybad.tg.rewardAD

import com.tencent.mobileyybad.comm.util.AdError

/**
 * 激励广告回调。
 */
interface YYBAdRewardADListener {
    fun onADLoad()

    fun onADCached()

    fun onADShow()

    fun onADExpose()

    fun onADPlay(adData: YYBAdRewardADData?)

    fun onADClick()

    fun onADComplete()

    fun onADClose()

    fun onReward()

    fun onReward(rewardResult: RewardResult?)

    fun onError(error: AdError?)

    /** 奖励透传数据，默认不处理。 */
    fun onRewardDataPassthrough(data: String?) {
    }

    /** 额外奖励，默认不处理。 */
    fun onExtraReward(info: String?) {
    }
}
