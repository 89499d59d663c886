/*
 * Serializable shortcut record; robot defaults to null, so callers may omit it.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class Shortcut(val shortcut_id : String, val name: String, val type: Int,val native_attr:Int,val url: String,
                    val is_display_manage : Boolean, val robot: ServerRobot? = null): Serializable
