/*
 * Wraps an optional list of BriefGroup entries, so the list itself may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BriefGroupList(
    val groups: ArrayList<BriefGroup>?
) : Serializable
