/*
 * Groups badge levels under one group name, with Gson mapping snake_case JSON keys onto camelCase
 * fields.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both levels and highestUnlockedLevel are nullable despite their defaults.
 */
data class BadgeV2Group(@SerializedName("badge_group_name")
                        val groupName: String = "",
                        val levels: ArrayList<BadgeV2>? = null,
                        @SerializedName("highest_unlocked_level")
                        val highestUnlockedLevel: Int? = 0,
                        @SerializedName("current_worn_badge_id")
                        val currentWornBadgeId: String = ""
) : Serializable
