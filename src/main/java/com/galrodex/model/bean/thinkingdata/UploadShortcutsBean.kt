package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

//快捷入口上报
data class UploadShortcutsBean(
    var serverID: String? = "", //服务器ID
    var channelID: String? = "", //频道ID
): Serializable
