package com.galrodex.model.bean

/**
 * bar_type of a server-configured bottom bar item (BottomBarItem). Compare by type, never ordinal.
 */
enum class BarType(val type: Int) {
    BAR_CIRCLE(1), // 小圈子
    BAR_DISCOVER(2), // 发现
    BAR_MESSAGE(3), // 漫聊
    BAR_MINE(4) // 我的
}
