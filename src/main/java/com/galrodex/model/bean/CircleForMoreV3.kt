/*
 * Describes a circle with an ownership flag; only sname can be reassigned after construction.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CircleForMoreV3(
    val id: String,
    val name: String,
    val avatar: String,
    val overview: String,
    val is_owner: Boolean,
    var sname:String): Serializable
