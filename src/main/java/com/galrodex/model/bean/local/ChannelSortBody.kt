/*
 * Serializable holder whose one property, channel_orders, lists ChannelOrder entries.
 */
package com.galrodex.model.bean.local

import com.galrodex.model.bean.ChannelOrder
import java.io.Serializable

data class ChannelSortBody(
    var channel_orders: ArrayList<ChannelOrder>
) : Serializable
