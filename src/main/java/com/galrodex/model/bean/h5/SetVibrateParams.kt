package com.galrodex.model.bean.h5

import java.io.Serializable

/**
 * Every field is optional; omitted intensity becomes 1.0f and repeat becomes false.
 */
data class SetVibrateParams(
    // 单一振动参数
    val duration: Long? = null, // 振动时长
    val intensity: Float? = 1.0f,  // 振动强度

    // 复杂振动序列
    val steps: List<Step>? = null,

    // 循环控制
    val repeat: Boolean? = false   // 是否循环
) : Serializable
