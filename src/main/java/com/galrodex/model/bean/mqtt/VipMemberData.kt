/*
 * Serializable VIP level change carrying the old level, the new level and an optional link.
 */
package com.galrodex.model.bean.mqtt

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson maps the snake_case JSON keys onto these properties.
 */
data class VipMemberData(
    @SerializedName("vip_member_skip_url") val skipUrl: String?,
    @SerializedName("old_level") val oldLevel: Int,
    @SerializedName("new_level") val newLevel: Int): Serializable {
}
