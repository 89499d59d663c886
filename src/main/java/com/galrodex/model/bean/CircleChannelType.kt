package com.galrodex.model.bean

/**
 * circle_channel_type of a circle channel; 0 is an ordinary posting channel. Compare by value,
 * never ordinal.
 */
enum class CircleChannelType(val value: Int) {
    CIRCLE_CHANNEL_TYPE_ALL(1), // 全部
    CIRCLE_CHANNEL_TYPE_RECOMMEND(2), // 推荐
    CIRCLE_CHANNEL_TYPE_ASK_QUESTION(3), // 问答
    CIRCLE_CHANNEL_WIKI(4) // wiki
}
