package com.galrodex.model.bean

/**
 * picture_type of a comment; 0 (the bean default) is no picture. Compare by type, never ordinal.
 */
enum class CommentPictureType(val type: Int) {
    COMMENT_PICTURE_NONE(0),
    COMMENT_PICTURE_IMG(1), // 图片
    COMMENT_TOPIC_STICKER(2) // 话题贴纸
}
