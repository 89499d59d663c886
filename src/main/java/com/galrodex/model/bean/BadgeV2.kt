/*
 * Holds one badge; Gson fills badge_id from the JSON key id, and Parcelize lets it pass between
 * Android components.
 */
package com.galrodex.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * sort_order has no default and must always be supplied; badge_level defaults to -1.
 */
@Parcelize
data class BadgeV2(
    @SerializedName("id") val badge_id: String = "",
    val icon: String = "",
    val description: String = "",
    val name: String = "",
    var current: Boolean = false,
    var expiration: String = "",
    var sort_order: Int,
    val is_badge_group: Boolean? = false,
    val badge_group_name: String = "",
    val badge_level: Int = -1,
    val is_unlocked: Boolean? = false
) : Serializable, Parcelable
