/*
 * Immutable, serializable partner bot settings in which every field is non-null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GamePartnerConfig(
    val system_bot_status: Int,
    val show_float: Int,
    val float_avatar: String,
    val bot_im_id: String,
    val name: String
) : Serializable
