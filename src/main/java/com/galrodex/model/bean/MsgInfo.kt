/*
 * Immutable, Java-serializable record of message fields, with no behavior beyond data-class
 * equality and copying.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class MsgInfo(
    val msg_type: Int,
    val opt_time: Number,
    val operate_name: String,
    val operate_id: String,
    val msg_extra: String,
    val msg_id: String,
    val msg_seq: Long,
    val custom_msg_type: Int
) : Serializable
