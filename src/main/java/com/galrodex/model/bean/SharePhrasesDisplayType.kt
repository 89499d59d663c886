package com.galrodex.model.bean

/**
 * Row type in the share-to-chat member list. Compare by value, never ordinal.
 */
enum class SharePhrasesDisplayType(val value: Int) {
    DEFAULT(0),
    DISPLAY_TYPE_CUR_CHAT(1), // 当前会话
    DISPLAY_TYPE_GROUP_CHAT(2), // 群聊
    DISPLAY_TYPE_TITLE(3) // 分组标题
}
