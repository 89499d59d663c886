/*
 * Immutable serializable holder for a single object_id string.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class LikeLogicBean(
    val object_id:String
) : Serializable
