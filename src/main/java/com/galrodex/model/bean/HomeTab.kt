package com.galrodex.model.bean

/**
 * Home tab index, in bar order. The web bridge's redirectPage uses the same indexes. Compare by
 * index, never ordinal.
 */
enum class HomeTab(val index: Int) {
    TAB_CIRCLE(0), // 小圈子
    TAB_DISCOVER(1), // 发现
    TAB_FRIEND(2), // 朋友
    TAB_MESSAGE(3), // 漫聊
    TAB_MINE(4) // 我的
}
