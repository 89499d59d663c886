/*
 * Serializable data class that wraps a nullable list of ChannelV5 entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ViewableChannelList(
    val channels: ArrayList<ChannelV5>?

) : Serializable {
}
