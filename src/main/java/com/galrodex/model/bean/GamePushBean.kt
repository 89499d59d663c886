/*
 * Game push setup read through Gson; each @SerializedName key maps a snake_case JSON field onto a
 * camelCase property.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The two skip fields live in the class body, so they start as empty strings and are left out of
 * equals, hashCode, copy and toString.
 */
data class GamePushBean(
    @SerializedName("bind_game")
    val bindGame: RoleInfo?,
    @SerializedName("android_package_name")
    val packageName: MutableList<String>?,
    @SerializedName("android_package_link")
    val packageLink: String?,
    @SerializedName("setting")
    val settingList: MutableList<GamePushSettingItem>?,
    @SerializedName("game_name")
    val gameName: String?,
    @SerializedName("game_icon")
    val gameIcon: String?
) : Serializable {
    //跳转包名
    val game_skip_package: String? ="";
    //跳转链接
    val game_skip_url: String? ="";
}
