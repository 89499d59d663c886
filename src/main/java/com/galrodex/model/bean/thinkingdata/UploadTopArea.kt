/*
 * Carries nullable user, server, channel, post and subject fields; only tagName defaults to an
 * empty string rather than null.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class UploadTopArea(
    var userid: String? = null,

    var username: String? = null,

    var dgender: Int? = null,

    var serverid: String? = null,

    var groupChannelid: String? = null,

    var postsid: String? = null,

    var subjectid: String? = null,

    var tagName: String? = ""
) : Serializable
