/*
 * Serializable holder for an activity list, with optional hot topics, play entries, today's
 * recommendation and a last id.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SquareMineActivityListBean(
    val activities: ArrayList<MineActivity>?,
) : Serializable {
    var hot_topics: ArrayList<ServerTopicBean>? = null
    var plays: ArrayList<PlayTogetherItem>? = null
        /**
         * Only code inside this class can assign plays; other code can only read it.
         */
        private set
    var today_recommend: TodayRecommendBean? = null
    val last_id: String? = ""
}
