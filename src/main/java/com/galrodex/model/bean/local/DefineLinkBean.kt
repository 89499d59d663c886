/*
 * Serializable link record; every field, including the Int type, defaults to null.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class DefineLinkBean(
    val type: Int? = null,
    val topic: LinkTopicBean? = null,
    val linkLogic: LinkLogicBean? = null
) : Serializable
