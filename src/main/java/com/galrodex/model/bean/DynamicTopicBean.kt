/*
 * Holds a topic's text and counters; only tab_list has no default and must be passed.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class DynamicTopicBean(val id: String = "",
                            val topic: String = "",
                            val desc: String = "",
                            val total_participate: Int = 0, val total_activity: Int = 0,
                            val tab_list: ArrayList<String>?
) : Serializable {
    /**
     * These body properties are left out of the data class's equals, hashCode, toString and copy.
     */
    var banners: ArrayList<BannerBean>? = null
    var topic_type = 0
    var topic_cover: String? = ""
    var latest_essence_activity_update_at: Long? = 0
}
