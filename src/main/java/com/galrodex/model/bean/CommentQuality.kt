package com.galrodex.model.bean

/**
 * quality of a comment; 0 (the bean default) is a normal comment. Compare by type, never ordinal.
 */
enum class CommentQuality(val type: Int) {
    COMMENT_QUALITY_LOW(1) // 低质量（折叠）
}
