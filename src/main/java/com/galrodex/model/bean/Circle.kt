/*
 * Holds one circle's details as a Serializable data class: its announcements, categories,
 * channels, groups and activity data. Only namecard can be reassigned after construction.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * Member, online and activity counts are nullable strings, while privilege and activity_unread are
 * Long.
 */
data class Circle(
    val id: String,
    val type: Int,
    val name: String,
    val avatar: String,
    val background: String,
    val privilege: Long,
    val master: String,
    val announcements: List<NoticeBean>,
    val categories: List<Category>,
    val channels: List<Channel>,
    val gids: List<String>,
    val groups: List<GroupV2>,
    val activity_unread: Long,
    val is_hide_recommend_group: Boolean,
    val top_activity: ShowActivity?,
    val last_activity: ShowActivity?,
    val member_num: String?,
    val online_num: String?,
    val activity_num: String?,
    val activity_channel_name: String?,
    var namecard: String
) : Serializable
