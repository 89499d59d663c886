package com.galrodex.model.bean

/**
 * Item type of a comment row; the fold tip row is built locally. Compare by value, never ordinal.
 */
enum class CommentDisplayType(val value: Int) {
    DEFAULT(0),
    DISPLAY_TYPE_COMMENT_FOLD_TIP(1) // 折叠评论提示
}
