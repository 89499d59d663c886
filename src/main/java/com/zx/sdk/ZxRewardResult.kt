package com.zx.sdk

/**
 * 奖励结果
 */
class ZxRewardResult(
    /** 服务端是否验证成功 */
    @get:JvmName("isS2SSuccess")
    val s2sSuccess: Boolean,
    /** 错误码 */
    val errorCode: Int,
    /** 安全ID */
    val secId: String?,
    /** 梯度奖励等级 */
    val gradientLevel: Int,
    /** 透传参数 */
    val passthrough: String?
)
