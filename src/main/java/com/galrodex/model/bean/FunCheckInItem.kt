/*
 * Only id must be passed; title and img default to empty strings and is_lock to false.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class FunCheckInItem(
    var id: String?,
    var title: String? = "",
    var img: String? = "",
    var is_lock: Boolean = false,
): Serializable
