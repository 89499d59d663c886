/*
 * Serializable contact entry with user and small-group fields, all nullable; only type and user_id
 * can be reassigned.
 */
package com.galrodex.model.bean

import java.io.Serializable

class ShareFriendItem(
    var type: Int?,
    var user_id:String?,
    val nickname: String?,
    val user_avatar: String?,
    val small_group_id: String?,
    val small_group_name: String?,
    val small_group_im_id: String?,
    val small_group_avatar: String?
): Serializable
