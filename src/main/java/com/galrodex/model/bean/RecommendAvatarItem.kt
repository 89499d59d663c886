/*
 * Serializable non-data class of two mutable, nullable strings that default to non-null values.
 */
package com.galrodex.model.bean

import java.io.Serializable

class RecommendAvatarItem(
    var circle_id: String? = "",
    var avatar: String? = ""
) : Serializable
