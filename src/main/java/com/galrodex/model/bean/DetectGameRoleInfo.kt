/*
 * Serializable record of a game role's world, name, avatar, id and phone, where every field may be
 * null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class DetectGameRoleInfo(
    val game_name: String?,
    val world_id: Int?,
    val world_name: String?,
    val role_name: String?,
    val role_avatar: String?,
    val role_id: String?,
    val phone: String?,
): Serializable
