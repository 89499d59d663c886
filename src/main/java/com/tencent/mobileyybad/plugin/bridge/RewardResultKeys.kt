package com.tencent.mobileyybad.plugin.bridge

/**
 * 激励广告结果键名
 *
 * 用于 [RewardListenerBridge.onReward] 回调中获取奖励结果
 */
object RewardResultKeys {
    /** 错误码 */
    const val ERROR_CODE = "errorCode"

    /** 激活广告的ID */
    const val SEC_ID = "secId"

    /** 激活广告的透传参数 */
    const val PASSTHROUGH = "passthrough"

    /** S2S奖励是否成功下发 */
    const val IS_S2S_REWARD_SUCCESS = "isS2SRewardSuccess"

    /** 用户当前的梯度奖励level */
    const val USER_MAX_GRADIENT_REWARD_LEVEL = "userMaxGradientRewardLevel"
}
