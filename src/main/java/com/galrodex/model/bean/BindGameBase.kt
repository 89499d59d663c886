/*
 * Carries two required integer codes plus an optional day count and role, both defaulting to null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BindGameBase(
    val cd_day: Long? = null,
    val bind_game: RoleInfo? = null,
    val bind_game_type : Int,
    val email_bind_status : Int
) : Serializable
