/*
 * Builds size numbered channels with ids "0" upward and the fixed value 3; a zero or negative size
 * gives an empty list.
 */
package com.galrodex.zaldador.ext

import com.galrodex.model.bean.ChannelV5

object MockExt {
    fun createChannels(size: Int): ArrayList<ChannelV5> {
        val channels = arrayListOf<ChannelV5>()
        (0 until size).forEach {
            channels.add(ChannelV5("$it", "频道$it", 3))
        }
        return channels
    }
}
