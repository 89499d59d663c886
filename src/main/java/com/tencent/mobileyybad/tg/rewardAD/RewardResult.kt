/*
 * Carries the s2s reward verification result, built from a loosely typed map by the companion
 * fromMap.
 */
package com.tencent.mobileyybad.tg.rewardAD

import kotlin.jvm.JvmStatic

/** s2s 激励验证结果 */
class RewardResult(
    /** s2s 验证结果 true or false */
    val isS2SRewardSuccess: Boolean,

    /** s2s上报结果失败时，错误码 */
    val errorCode: Int,

    /** 二次激励唯一标识 */
    val secId: String?,

    /** 用户当前获得的最高阶梯式激励值 */
    val userMaxGradientRewardLevel: Int,

    /** 媒体透传参数 */
    val passthrough: String?,
) {
    companion object {
        @JvmStatic
        internal fun fromMap(map: Map<String, Any>): RewardResult = RewardResult(
            isS2SRewardSuccess = map["isS2SRewardSuccess"] as? Boolean ?: false,
            errorCode = map["errorCode"] as? Int ?: 0,
            secId = map["secId"] as? String,
            userMaxGradientRewardLevel = map["userMaxGradientRewardLevel"] as? Int ?: 0,
            passthrough = map["passthrough"] as? String,
        )
    }
}
