package com.galrodex.model.bean

/**
 * Where the user-info more sheet was opened. 0 is also what a missing KEY_FROM_WAY reads as.
 * Compare by value, never ordinal.
 */
enum class UserInfoMoreFrom(val value: Int) {
    FROM_DEFAULT(0),
    FROM_CIRCLE_CHAT(1), // 圈子内聊天
    FROM_PERSONAL_PAGE(2) // 个人主页
}
