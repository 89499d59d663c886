/*
 * Serializable robot market entry with id, avatar, name, description, integer status, permission
 * string and user id.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RobotMarket(
    val id: String,
    val avatar: String,
    val name: String,
    val description: String,
    val status: Int,
    val permission:String,
    val user_id:String
) : Serializable
