package com.galrodex.model.bean

import java.io.Serializable

/**
 * Serializing a non-null card works only if NormalWelfareCard is also Serializable.
 */
data class WelfareConfigBean(
    val server_id: String?,
    val sign_in_gift_card: NormalWelfareCard?,
    val video_gift_card: NormalWelfareCard?
): Serializable
