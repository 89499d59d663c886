/*
 * Carries the user and location identifiers of one home-page dynamic item as a Serializable data
 * class.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so callers may set any subset.
 */
data class UploadHomePageDynamicItemBean(
    var userid: String? = null,
    var username: String? = null,
    var dgender: Int? = null,
    var serverid: String? = null, //服务器ID
    var groupChannelid: String? = null, //群聊频道ID
    var postsid: String? = null, //贴子ID
    var subjectid: String? = null, //主题帖ID
    var browseGroupChannelID: String? = null, //浏览的群聊频道ID
    var tagName: String? = null, //tab名称
    var tagid: String? = null, //tabid
): Serializable
