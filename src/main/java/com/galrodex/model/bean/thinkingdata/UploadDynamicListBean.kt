/*
 * Holds serializable, nullable user, server, channel, post, subject and tag values, mostly
 * mutable.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

/**
 * tagname and tagName are separate properties, and only tagname is read-only.
 */
data class UploadDynamicListBean(
    val tagname: String? = "",
    var userid: String? = "",
    var username: String? = "",
    var dgender: Int? = 0,
    var serverid: String? = "",
    var groupChannelid: String? = "",
    var postsid: String? = "",
    var subjectid: String? = "",
    var browseGroupChannelID: String? = null,
    var tagName: String? = null,
    var tagid: String? = null
) : Serializable
