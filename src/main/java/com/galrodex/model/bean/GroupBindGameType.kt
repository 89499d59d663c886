package com.galrodex.model.bean

/**
 * Why the sub-group bind-game page opens. Compare by value, never ordinal.
 */
enum class GroupBindGameType(val value: Int) {
    GROUP_CREATE(1), // 创建群
    GROUP_CHANGE(2) // 更换绑定游戏
}
