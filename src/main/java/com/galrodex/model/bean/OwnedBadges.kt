/*
 * Serializable badge list plus a count that Gson reads from the "badge_count" key.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OwnedBadges(
    val badges: ArrayList<BadgeV2>? = null,
    @SerializedName("badge_count")
    val badgeCount: Int = 0
) : Serializable
