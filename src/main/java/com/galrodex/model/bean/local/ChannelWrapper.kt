/*
 * Presents one Channel as an ICircleSection header of type 2, with an empty child list, returning
 * the channel as its object.
 */
package com.galrodex.model.bean.local

import com.galrodex.model.bean.Channel

class ChannelWrapper(private val channel: Channel) : ICircleSection {
    override val child: List<Channel>
        get() = emptyList()
    override val type: Int
        get() = 2
    override val isHeader: Boolean
        get() = true
    override val `object`: Channel
        get() = channel
}
