/*
 * A serializable ranking entry with five constructor values and six body properties that have
 * defaults.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class DynamicRankingBean(
    val activity_id: String?,
    val content: String?,
    val title: String?,
    var type: Int?,
    var new_long_essay_url: String?
) : Serializable {
    /**
     * Body properties are left out of the data class's equals, hashCode, toString and copy, so a
     * copy resets them to their defaults.
     */
    var sort_order: Int = 0
    var tag: Int = 0
    var user_count: String? = ""
    var media_type: Int? = 0
    var publish_type: Int? = 0
    var gcs_skip_url: String? = ""
}
