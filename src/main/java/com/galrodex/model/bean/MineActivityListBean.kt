/*
 * Serializable response that bundles nullable lists of activities, wiki items, components, banners
 * and topics, plus a today recommendation and a ranking list.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class MineActivityListBean(
    val activitys: ArrayList<MineActivity>?,
    val activities: ArrayList<MineActivity>?,
    val top_activities: ArrayList<MineActivity>?,
    val publish_type_activity: ArrayList<PublishTypeActivity>?,
    val display: ActivityDisplay?

) : Serializable {

    /**
     * With private setters, other classes can read these three lists but cannot assign them.
     */
    var latest_news:ArrayList<MineActivity>?=null
        private set
    var wiki_items:ArrayList<WikiItem>?=null
        private set
    var component_list:ArrayList<ComponentBoxBean>?=null
        private set
    var banners:ArrayList<ComponentBannerBean>?=null

    /**
     * Declared as a val, so Kotlin code cannot reassign it after construction.
     */
    val last_id: String? = ""

    var today_recommend: TodayRecommendBean? = null

    var hot_topics:ArrayList<ServerTopicBean>?=null

    var ranking_list: DynamicRankingList? =null
}
