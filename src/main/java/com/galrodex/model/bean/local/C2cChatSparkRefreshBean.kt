/*
 * Pairs a target user id with whether the chat spark is visible.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class C2cChatSparkRefreshBean (
   val targetUserId: String?,
   val chatSparkVisible: Boolean
) : Serializable
