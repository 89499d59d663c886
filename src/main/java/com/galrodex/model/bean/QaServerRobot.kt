/*
 * Serializable data holder for one bot entry, with five required, non-null string fields.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class QaServerRobot (
    val qabot_id: String,
    val qabot_avatar: String,
    val qabot_name :String,
    val skip_args :String,
    val qabot_user_id : String
): Serializable
