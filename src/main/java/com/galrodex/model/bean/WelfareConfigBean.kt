package com.galrodex.model.bean

import java.io.Serializable

/**
 * Serializing a non-null card works only if NormalWelfareCard is also Serializable.
 */
data class WelfareConfigBean(
    val server_id: String?,
    val sign_in_gift_card: NormalWelfareCard?,
    val video_gift_card: NormalWelfareCard?,
    // Sent for the new circle layout (layout_version 1): which card the gifts belong to, 1 sign-in, 2 video
    val welfare_type: Int? = null,
    val gifts: ArrayList<NormalWelfareItem>? = null
): Serializable
