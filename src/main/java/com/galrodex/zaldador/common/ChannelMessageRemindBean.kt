package com.galrodex.zaldador.common

/**
 * The message remind setting (a MsgTip type) of one channel.
 */
data class ChannelMessageRemindBean(
    var msg_tip: Int,
    val channel_id: String
)
