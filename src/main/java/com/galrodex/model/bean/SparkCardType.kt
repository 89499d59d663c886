package com.galrodex.model.bean

/**
 * type of the spark card in a private chat (C2CSparkCard). Compare by type, never ordinal.
 */
enum class SparkCardType(val type: Int) {
    UNKNOWN(0),
    NOT_LIT(1), // 未点亮
    LIT(2), // 已点亮
    WAIT_TARGET(3), // 等待对方
    INTERRUPTED(4) // 已中断
}
