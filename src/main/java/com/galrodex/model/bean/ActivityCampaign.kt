/*
 * Describes a campaign entry by icon, text, link label and URL, each nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ActivityCampaign(
    val icon_url: String?,
    val content: String?,
    val jump_text: String?,
    val fenberex_url: String?,
) : Serializable
