/*
 * Serializable data class; only has_ad_free_limited has a default, false.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class VipAdFreeBean(
    val module: Int,
    val ad_free_count: Long?,
    val has_ad_free_limited: Boolean? = false,
    val ad_free_type: Int
):Serializable
