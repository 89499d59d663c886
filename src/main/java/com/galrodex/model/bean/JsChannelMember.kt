/*
 * Holds one channel member's uid, name and avatar, each defaulting to an empty string.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class JsChannelMember(
    val uid:String = "",
    val uname:String = "",
    val avatar: String = ""
): Serializable
