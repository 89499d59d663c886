/*
 * Holds separate system and user integer status values in one serializable object.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class AIMateSwitchBean(
    val system_status: Int,
    val user_status: Int
) : Serializable
