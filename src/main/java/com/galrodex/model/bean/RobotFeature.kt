/*
 * Immutable serializable record of a robot feature, with integer type and native attribute codes.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RobotFeature(
    val id: String,
    val name: String,
    val description: String,
    val type:Int,
    val native_attr:Int,
    val url:String,
    val is_display_manage: Boolean,
) : Serializable
