/*
 * One page of FriendRequest items, a has_more flag and a nullable next_cursor string.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class FriendRequestBean (
    var list: ArrayList<FriendRequest>?,
    var has_more: Boolean,

    var next_cursor: String?
): Serializable
