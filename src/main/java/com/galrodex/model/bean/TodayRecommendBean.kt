/*
 * Serializable recommended-topic record with optional join users and activities.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class TodayRecommendBean(
    var topic_id: String?,
    var display_type: Int?,
    var topic_name: String?,
    var join_desc: String?,
    var join_user: ArrayList<UserInfoV1>?,
    var activity: ArrayList<MineActivity>?,
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var cover_url = ""
}
