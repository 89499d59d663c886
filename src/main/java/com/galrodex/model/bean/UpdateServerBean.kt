/*
 * Serializable record pairing a server id with two counts and its channels.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UpdateServerBean(
    var serverId: String,
    var localNum: Int,
    var localAtNum: Int,
    val channels: ArrayList<ChannelV3>,
) : Serializable
