/*
 * Serializable read flag for one group id; isRead can be reassigned after construction.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChatReadBean(var isRead: Boolean, val groupId: String) : Serializable
