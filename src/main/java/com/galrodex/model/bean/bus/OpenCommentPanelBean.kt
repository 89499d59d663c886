/*
 * Serializable value naming a dynamic and a comment, with an optional input-focus flag.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class OpenCommentPanelBean(
    val dynamicId: String?,
    val commentId: String?,
    val autoFocusInput: Boolean?
) : Serializable
