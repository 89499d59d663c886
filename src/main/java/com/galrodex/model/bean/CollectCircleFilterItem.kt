/*
 * One circle filter entry; favs_filter_type defaults to 1 and is mutable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CollectCircleFilterItem(
    val circle_id: String?,
    val circle_name: String?,
    var favs_filter_type: Int = 1
) : Serializable
