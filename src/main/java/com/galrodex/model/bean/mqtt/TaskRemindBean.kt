/*
 * Serializable task reminder carrying progress counts and a list of rewards.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable
import java.util.ArrayList

/**
 * All fields are nullable, so callers must handle absent values.
 */
data class TaskRemindBean(
    val desc: String?, // 提示文字
    val total_count: Int?, // 总次数
    val completed_count: Int?, // 完成的次数
    val rewards: ArrayList<TaskRewardBean>?, // 任务奖励
    val jump_link: String?, // 跳转链接
    val trigger_event: Int? // 触发事件
): Serializable
