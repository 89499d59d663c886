package com.zx.tobid

/**
 * ZxToBid 配置类
 *
 * 用于配置 ZxToBid SDK 的参数
 */
data class ZxToBidConfig(
    val busid: String,
    val scene: Int,
    val oaid: String?,
    val appBundle: String,
    val appVer: String
)
