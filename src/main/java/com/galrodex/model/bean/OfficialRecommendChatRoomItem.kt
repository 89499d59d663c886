/*
 * Serializable chat-room module: a title and a nullable list of channels.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class OfficialRecommendChatRoomItem(
    val title: String,
    val channels: ArrayList<ChannelV2>?
) : Serializable
