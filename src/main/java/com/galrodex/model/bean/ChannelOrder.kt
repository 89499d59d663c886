/*
 * Serializable pairing of a category id with an ordered list of channel ids.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class ChannelOrder(
    val category_id: String?,
    var channel_ids: ArrayList<String>?,
) : Serializable
