package com.galrodex.model.bean

import java.io.Serializable

/**
 * Only fenberex_skip_url may be null; every other field must be supplied non-null.
 */
data class ServerWelfare(
    val title: String,
    val description: String,
    val cover_image: String,
    val url_type: Int,
    val url: String,
    val fenberex_skip_url: String?
) : Serializable
