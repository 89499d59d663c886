/*
 * Wrapper for an optional top-activity list; unlike its neighbours, not Serializable.
 */
package com.galrodex.model.bean

data class TopActivityList(
    val top_activities: ArrayList<MineActivity>?
)
