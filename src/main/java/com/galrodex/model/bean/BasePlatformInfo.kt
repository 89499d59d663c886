/*
 * Serializable platform info; Gson maps the JSON key game onto gameBean, and both lists are
 * nullable.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BasePlatformInfo(
    val platform_list: ArrayList<PlatformInfo>? = null,
    val bind_game_type:Int,
    val role_list: ArrayList<RoleInfo>? = null,
    val mobile: String,
    @SerializedName("game")
    val gameBean: GameBean
) : Serializable
