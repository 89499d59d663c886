/*
 * Serializable payload that Gson fills by mapping each snake_case JSON key onto a camelCase
 * property through @SerializedName. It nests the Gift, User and Asset objects next to flat fields.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a read-only val, so a changed instance has to be made with copy().
 */
data class PullNewActivity(
    @SerializedName("gift")
    val gift: Gift,
    @SerializedName("user")
    val user: User,
    @SerializedName("has_group")
    val hasGroup: Boolean,
    @SerializedName("invite_code")
    val inviteCode: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("is_close")
    val isClose: Boolean,
    @SerializedName("asset")
    val asset: Asset,
    @SerializedName("user_status")
    val userStatus: Int,
    @SerializedName("server_id")
    val serverId: String,
    @SerializedName("server_name")
    val serverName: String,
    @SerializedName("activity_id")
    val activityId: String,
    @SerializedName("group_id")
    val groupId: String
) : Serializable
