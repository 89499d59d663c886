/*
 * Describes a co-raise card with an optional type code, request id, expiry text, day count and
 * icon URL.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class C2CPetCoRaiseCard(
    val type: Int?,
    val request_id: String?,
    val expires_at: String?,
    val interrupt_days: Int?,
    val icon_url: String?,
) : Serializable
