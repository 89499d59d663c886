package com.galrodex.model.bean

/**
 * msg_tip of a channel or category: which messages notify. Same codes as MsgNotify. Compare by
 * type, never ordinal.
 */
enum class MsgTip(val type: Int) {
    ALL(1), // 全部消息
    AT(2), // 仅@我的消息
    NONE(3) // 关闭通知
}
