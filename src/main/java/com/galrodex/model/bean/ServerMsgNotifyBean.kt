/*
 * Pairs a mutable msg_notify integer with a non-null ArrayList of CategoryV3 items.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerMsgNotifyBean(
    var msg_notify: Int,
    val categories: ArrayList<CategoryV3>
) : Serializable
