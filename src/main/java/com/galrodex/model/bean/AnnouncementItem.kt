/*
 * Holds an announcement title with an optional channel id and a replaceable, nullable activity
 * list.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class AnnouncementItem(
    val channel_id: String? = "",
    val title: String,
    var activities: ArrayList<MineActivity>?
) :Serializable
