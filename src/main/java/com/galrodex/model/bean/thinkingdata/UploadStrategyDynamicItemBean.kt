/*
 * Holds nullable, mutable user, server, channel, post, subject, strategy and tag fields; all
 * default to null, and only dgender is an Int.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class UploadStrategyDynamicItemBean(
    var userid: String? = null,

    var username: String? = null,

    var dgender: Int? = null,

    var serverid: String? = null,

    var groupChannelid: String? = null,

    var postsid: String? = null,

    var subjectid: String? = null,
    var strategyid: String? = null,
    var tagid: String? = null
) : Serializable
