/*
 * Serializable reward entry, listed in a task reminder's rewards.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class TaskRewardBean(
    val image: String?, // 图标链接
    val value: String? // 值
): Serializable
