/*
 * Holds a nullable channel list; circcle_id, declared in the body, is left out of equals,
 * hashCode, copy and toString.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class AllCircleChannelBean(val channels: List<ChannelV2>?): Serializable{
    var circcle_id: String? = ""
}
