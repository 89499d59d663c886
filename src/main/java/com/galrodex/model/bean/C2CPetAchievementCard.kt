/*
 * Carries four optional strings for an achievement card; the day count and expiry are kept as
 * text, not numbers.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class C2CPetAchievementCard(
    val required_lit_days: String?,
    val expires_at: String?,
    val fenberex_skip_url: String?,
    val icon_url: String?,
) : Serializable
