/*
 * Wraps one nullable list of ranking entries for serialization.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class DynamicRankingListBean(
    val items: ArrayList<DynamicRankingBean>?,
) : Serializable
