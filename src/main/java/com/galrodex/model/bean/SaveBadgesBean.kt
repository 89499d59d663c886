/*
 * Pairs a user ID with worn badges, mapped to snake_case JSON keys through Gson's SerializedName.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class SaveBadgesBean(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("worn_badges")
    val wornBadges: ArrayList<BadgeSortBean>? = null
) : Serializable
