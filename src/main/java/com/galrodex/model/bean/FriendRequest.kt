/*
 * Serializable friend request record with profile fields, an integer status and a Long creation
 * time.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class FriendRequest (
    var id: String?,
    var nickname: String,
    var avatar: String,
    var uid: String,
    var status: Int,
    var created_at: Long
): Serializable
