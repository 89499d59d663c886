package com.galrodex.model.bean

/**
 * comment_permission of a dynamic. 0 is everyone, so a missing permission lets all comment.
 * Compare by type, never ordinal.
 */
enum class AllowCommentType(val type: Int) {
    COMMENT_PERMISSION_FREE(0), // 所有人
    COMMENT_PERMISSION_MY_FOLLOW(1), // 我关注的人
    COMMENT_PERMISSION_MY_FANS(2), // 我的粉丝
    COMMENT_PERMISSION_SELF_ONLY(3) // 仅自己
}
