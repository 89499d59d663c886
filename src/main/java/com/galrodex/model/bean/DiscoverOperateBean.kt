/*
 * Serializable bean whose constructor carries persona strings and a promotion, while activities,
 * an icon URL and a topic popup live in body properties.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DiscoverOperateBean(
    var persona: String?,
    var skip_persona_url: String?,
    var create_persona_popup: String?,
    val promotion: ServerOperationPromotion?,
) : Serializable {

    /**
     * Body properties are left out of the data-class equals, hashCode, copy and toString.
     */
    @SerializedName("activities")
    var activities: List<H5Activity>? = null
        private set

    @SerializedName("activity_icon_url")
    var activity_icon_url: String? = null
        private set

    var topic_popup: ServerOperationPromotion? = null
}
