package com.galrodex.model.bean

/**
 * msg_notify of a server: which messages notify. Same codes as MsgTip. Compare by type, never
 * ordinal.
 */
enum class MsgNotify(val type: Int) {
    ALL(1), // 全部消息
    AT(2), // 仅@我的消息
    NONE(3) // 关闭通知
}
