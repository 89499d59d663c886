/*
 * Serializable wrapper around a list of LikeUser; a null list is distinct from an empty one.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class LikePageBean(
    val users:ArrayList<LikeUser>?
): Serializable
