package com.galrodex.model.bean

/**
 * type of a channel (ChannelV2.type). Compare by type, never ordinal.
 */
enum class ChannelType(val type: Int) {
    DEFAULT(0),
    TEXT(1), // 文字频道
    LINK(2), // 链接频道
    CIRCLE(3) // 圈子频道
}
