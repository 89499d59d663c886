package com.galrodex.model.bean

/**
 * type sent with a discover-page (square) search. Compare by type, never ordinal.
 */
enum class DiscoveryPageSearchType(val type: Int) {
    ALL(0), // 综合
    USER(1), // 用户
    TOPIC(2), // 话题
    GAME(3) // 小游戏
}
