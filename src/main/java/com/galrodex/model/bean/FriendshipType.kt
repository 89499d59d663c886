package com.galrodex.model.bean

/**
 * follow_type between two users; PADDING is no relation. Compare by type, never ordinal.
 */
enum class FriendshipType(val type: Int) {
    FRIENDSHIP_PADDING(0), // 未关注
    FRIENDSHIP_FOLLOW(1), // 已关注
    FRIENDSHIP_FANS(2), // 粉丝
    FRIENDSHIP_MUTUAL(3) // 互相关注
}
