/*
 * Carries user and game fields; only gameserver and label lack defaults, so every caller must
 * supply those two.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class SayHIBean(
    val tagname: String? = "",
    var userid: String? = "",
    var username: String? = "",
    var dgender: Int? = 0,//搭子对象
    var gamerolei: String? = "",
    var game: String? = "",
    var gameserver: Number?,
    var label: Int?
) : Serializable
