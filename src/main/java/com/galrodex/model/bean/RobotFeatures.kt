/*
 * Serializable robot feature record with string type and attribute fields; is_added is its only
 * mutable property.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RobotFeatures(
    val id: String,
    val name: String,
    val description: String,
    val type:String,
    val native_attr:String,
    val url:String,
    val is_display_manage: Boolean,
    var is_added:Boolean
) : Serializable
