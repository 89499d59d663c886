package com.galrodex.model.bean

import java.io.Serializable

/**
@param spark_config 点亮相关配置信息
@param total_lit_days 总点亮天数
@param cur_lit_days 当前连续点亮天数
@param longest_lit_days 最长点亮天数
@param today_lit_state 今天点亮状态 1：待本人点亮 2：待对方点亮 3：已点亮
@param progress 点亮进度
@param progress_total 点亮进度总数
@param lit_phase 点亮阶段 1：点亮前期 2：激活期 3：点亮期 4：重新点亮 5：断开
 */
data class SparkRelation(
    val spark_config: SparkConfig?,
    val total_lit_days: Int?,
    val cur_lit_days: Int?,
    val longest_lit_days: Int?,
    val today_lit_state: Int?,
    val progress: Int?,
    val progress_total: Int?,
    val lit_phase: Int?
) : Serializable
