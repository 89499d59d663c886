package com.galrodex.model.bean

/**
 * custom_msg_type of a pinned group message (MsgInfo). Compare by type, never ordinal.
 */
enum class CustomMsgType(val type: Int) {
    CUSTOM_MSG_TYPE_ANNOUNCEMENT(1) // 群公告
}
