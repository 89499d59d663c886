/*
 * Wraps a list of channels, which stays null unless one is set.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CircleChannelBase(
    var channel_list: ArrayList<CircleChannel>? = null
) : Serializable
