/*
 * Pairs two nullable lists of ranking entries: collect_ranking and comment_ranking.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class DynamicRankingList(
    val collect_ranking: ArrayList<DynamicRankingBean>?,
    val comment_ranking: ArrayList<DynamicRankingBean>?
) : Serializable
