/*
 * Serializable pair of a nullable user ID and a nullable isFriend flag.
 */
package com.galrodex.model.bean

import java.io.Serializable

class FriendRelation (
    var userID: String?,
    val isFriend: Boolean?,
):Serializable {
}
