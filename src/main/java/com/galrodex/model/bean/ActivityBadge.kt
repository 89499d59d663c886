/*
 * Describes a badge by icon URL, text and two color strings, all nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ActivityBadge(
    val icon_url: String?,
    val content: String?,
    val font_color: String?,
    val background_color: String?
) : Serializable
