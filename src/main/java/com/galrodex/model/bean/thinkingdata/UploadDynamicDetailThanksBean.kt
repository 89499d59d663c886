/*
 * Holds mutable, nullable user, server, channel, post, answer and tag values in one serializable
 * object.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

/**
 * Every field has a default, so a no-argument constructor exists.
 */
data class UploadDynamicDetailThanksBean(
    var userid: String? = "",
    var username: String? = "",
    var dgender: Int? = 0,
    var serverid: String? = "",
    var groupChannelid: String? = "",
    var postsid: String? = "",
    var answerid: String? = "",
    var tagid: String? = ""
) : Serializable
