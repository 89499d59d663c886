/*
 * Pairs two string identifiers with a group name and a Long count.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BriefGroup(
    val id: String,
    val group_id: String,
    val name: String,
    val count: Long
) : Serializable
