/*
 * Serializable follow entry with a user, creation time and type; the two flags declared in the
 * body default to false.
 */
package com.galrodex.model.bean

import java.io.Serializable

class FollowItem(
    var id: String? = null,
    var user: UserInfoV1?,
    var created_at: Long = 0,
    var follow_type: Int?,
):Serializable {
    //是否是双向关注
    var is_mutually_followed: Boolean = false
    var is_ai_gamepartner:Boolean? = false
}
