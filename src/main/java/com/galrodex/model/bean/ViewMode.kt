package com.galrodex.model.bean

/**
 * view_mode of a channel: who can see it. 0 (the bean default) is everyone. Compare by type, never
 * ordinal.
 */
enum class ViewMode(val type: Int) {
    ALL_CAN_SEE(0), // 所有人可见
    SOME_CAN_SEE(1) // 部分身份组可见
}
