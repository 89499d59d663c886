/*
 * Serializable pairing of a permission string with a robot id.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RobotPermissionsBean(
    val permission: String,
    val robot_id:String,
) : Serializable
