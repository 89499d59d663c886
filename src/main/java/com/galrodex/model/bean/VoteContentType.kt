package com.galrodex.model.bean

/**
 * content_type of a vote option (VoteItem). Compare by value, never ordinal.
 */
enum class VoteContentType(val value: Int) {
    TYPE_TXT(1), // 文字
    TYPE_IMAGE(2) // 图片
}
