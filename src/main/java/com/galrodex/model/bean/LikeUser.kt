/*
 * Serializable user entry with an id, nickname and avatar string.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class LikeUser(
    var id:String,
    var nickname:String,
    val avatar:String,
):Serializable{
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; it starts empty but
     * may be set to null.
     */
    var avatar_frame_icon:String? = ""
}
