/*
 * Holds one hot-search entry: its text, activity reference and publish time.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SearchHotItem(
    val text: String?,
    val activity_id: String?,
    val activity_type: Int?,
    val publish_time: Long?
) : Serializable
