package com.galrodex.model.bean

import java.io.Serializable

data class ChannelV3(
    var id: String,
    var group_id: String,
    var msg_tip: Int,
    var localNum: Int,
    var localAtNum: Int,
) : Serializable {
    /**
     * Declared in the body, so name is ignored by equals and hashCode and is not carried over by
     * copy().
     */
    var name: String = ""
}
