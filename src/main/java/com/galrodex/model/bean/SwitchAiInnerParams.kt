/*
 * Serializable payload pairing a bot IM id with an integer status.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SwitchAiInnerParams(
    val bot_im_id: String,
    val status: Int,
) : Serializable
