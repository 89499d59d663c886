/*
 * Serializable notice record with content, picture, update time and editor.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class NoticeBean(
    val id: String,
    val content: String,
    val picture: String,
    val update_at: Long,
    val editor: Editor
) : Serializable
