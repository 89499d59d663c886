package com.galrodex.model.bean

/**
 * Why the sub-group member picker opens. Compare by value, never ordinal.
 */
enum class GroupSelectMemberType(val value: Int) {
    CREATE_GROUP(1), // 创建群
    ADD_MEMBER(2), // 添加管理员
    SHARE_SUB_GROUP(3) // 分享群
}
