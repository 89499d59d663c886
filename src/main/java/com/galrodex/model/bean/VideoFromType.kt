package com.galrodex.model.bean

/**
 * Where the video pager was opened from (mini-drama pages). Compare by type, never ordinal.
 */
enum class VideoFromType(val type: Int) {
    UNKNOWN(0),
    DRAMA_RECOMMEND(1), // 短剧推荐
    DRAMA_THEATER(2), // 短剧剧场
    DRAMA_EPISODE(3) // 选集
}
