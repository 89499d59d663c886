/*
 * Serializable wrapper around a nullable list of circle filter entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CollectCircleFilter(
    val list: ArrayList<CollectCircleFilterItem>?
) : Serializable
