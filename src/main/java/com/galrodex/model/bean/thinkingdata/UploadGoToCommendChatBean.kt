/*
 * Holds a nullable server ID and two channel IDs, each empty by default.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class UploadGoToCommendChatBean(
    var serverID: String? = "",
    var channelID: String? = "",
    var qwchannelID: String? = ""
) : Serializable
