package com.galrodex.model.bean

/**
 * Dynamic ranking kind. Compare by type, never ordinal.
 */
enum class RankingType(val type: Int) {
    RANKING_COLLECT(1), // 收藏榜
    RANKING_COMMENT(2) // 评论榜
}
