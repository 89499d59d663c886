/*
 * Holds nullable, mutable flags and type codes for one item as a Java-serializable data class.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * Every constructor argument must be passed except can_modify_channel, which defaults to false.
 */
data class DynamicMore(
    var mIsMine: Boolean?,
    var mServerId: String?,
    var mediaType: Int?,
    var mPublishType: Int?,
    var visible: Int?,
    var is_top: Boolean?,
    var is_essence: Boolean?,
    var is_push: Boolean?,
    var is_recommend: Boolean?,
    var privilegeInCircle: String?,
    var can_modify_channel: Boolean? = false,
) : Serializable
