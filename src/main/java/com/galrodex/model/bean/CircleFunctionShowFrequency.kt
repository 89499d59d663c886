package com.galrodex.model.bean

/**
 * tips_display_type of a circle function: how often its tip shows. Compare by value, never
 * ordinal.
 */
enum class CircleFunctionShowFrequency(val value: Int) {
    ONLY_ONCE(1), // 只弹1次
    OPEN_APP(2), // 每日一次
    BUSINESS_CHANGE(3) // 业务修改后失效
}
