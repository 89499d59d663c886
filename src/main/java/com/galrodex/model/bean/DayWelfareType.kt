package com.galrodex.model.bean

/**
 * way of the cumulative clock-in: 0 counts signed days, 1 signs day by day with makeups. Compare
 * by type, never ordinal.
 */
enum class DayWelfareType(val type: Int) {
    ACCUMULATED_SIGN(0), // 累计签到
    SUPPLEMENTARY_SIGN(1) // 补签
}
