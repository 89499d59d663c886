/*
 * Serializable robot entry; features defaults to null when omitted, while user_id is required.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerRobot(
    val id: String,
    val avatar: String,
    val name: String,
    val description: String,
    val features: ArrayList<RobotFeatures>? = null,
    val user_id: String
):Serializable
