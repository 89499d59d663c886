/*
 * Serializable topic record whose constructor fields are all nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerTopicBean(
    val id: String?,
    val topic: String?,
    val desc: String?,
    val tag: Int?,
    val server_id: String?
) : Serializable {
    /**
     * Body properties are left out of equals, hashCode, toString and copy, and start at zero or
     * empty.
     */
    var topic_type: Int = 0
    var topic_cover: String? = ""
    var total_activity: Number? = 0
    var total_participate: Number? = 0
    var visit_count: Number? = 0
}
