/*
 * Pairs an activity's name with its content, both defaulting to empty strings.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CircleChannelActivity(
    val name: String = "", val content: String = ""
) : Serializable
