/*
 * Partner bot status with all fields nullable, so absent values stay null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GamePartnerStatus(
    val system_bot_status: Int?,
    val float_avatar: String?,
    val name: String?,
    val bot_im_id: String?
) : Serializable
