package com.galrodex.model.bean

/**
 * slow_mode of a channel; 0 (the bean default) is off. Compare by value, never ordinal.
 */
enum class SlowMode(val value: Int) {
    SLOW_MODE_CLOSE(0), // 关闭
    SLOW_MODE_OPEN(1) // 开启
}
