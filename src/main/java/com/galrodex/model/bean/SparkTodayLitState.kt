package com.galrodex.model.bean

/**
 * 今天的点亮状态
 */
enum class SparkTodayLitState(var state: Int) {
    //未知
    UNKNOWN(0),
    //等待本人点亮
    WAIT_SELF(1),
    //等待对方点亮
    WAIT_TARGET(2),
    //已点亮
    LIT(3)
}
