/*
 * Serializable tag holding an integer type, a display value and a color string.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UserTag(
    val type: Int,
    val value: String,
    val color: String,
) : Serializable
