/*
 * Check-in items, visibility flag and optional tip.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class FunCheckIn(
    var items: ArrayList<FunCheckInItem>?,
    var is_show: Boolean,
    var tip: String?,
): Serializable {
    /**
     * Body properties default to empty strings and are left out of generated equals, hashCode,
     * toString and copy.
     */
    var title: String? = ""
    var desc: String? = ""
    var server_id: String? = ""
    var intimacy_level: String? = ""
    var intimacy: String? = ""
}
