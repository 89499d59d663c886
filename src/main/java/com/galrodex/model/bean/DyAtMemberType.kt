package com.galrodex.model.bean

/**
 * Where the @member picker was opened from. Compare by type, never ordinal.
 */
enum class DyAtMemberType(val type: Int) {
    TYPE_PUBLISH(1), // 发布动态
    TYPE_COMMENT(2) // 评论
}
