/*
 * Request summary with nullable count and flag; created_at is a String here, unlike
 * FriendRequest's Long.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class FriendRequestSummary(
    val count: Int?,
    val has_unaudited: Boolean?,
    val from_nickname: String,
    val to_nickname: String,
    val created_at: String
): Serializable
