/*
 * Serializable relation record linking two nullable users with optional date, days and level.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RelationItem(
    var background: String, var user_left: User?,
    var user_right: User?, var date_str: String?, var days: Int?,
    var level: Int?, var relation: Int?
) : Serializable {
    /**
     * Body-declared fields stay outside data-class equals and copy.
     */
    var title: String? = ""
    var icon: String? = ""
    var icon_background: String? = ""
    var name_background: String? = ""
}
