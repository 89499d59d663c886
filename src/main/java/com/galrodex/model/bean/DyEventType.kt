package com.galrodex.model.bean

/**
 * event_type of a dynamic-helper notice (DynamicHelperItem). Compare by type, never ordinal.
 */
enum class DyEventType(val type: Int) {
    ActivityEventLike(1), // 点赞动态
    ActivityEventFavorites(2), // 收藏动态
    ActivityEventLikeComment(3), // 点赞评论
    ActivityEventComment(4), // 评论动态
    ActivityEventCommentReply(5), // 回复评论
    ActivityEventAt(6), // 动态@
    ActivityEventCommentAt(7), // 评论@
    ActivityEventTop(8), // 置顶
    ActivityEventUnTop(9) // 取消置顶
}
