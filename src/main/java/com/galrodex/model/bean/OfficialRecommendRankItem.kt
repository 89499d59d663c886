/*
 * Serializable ranking module: a title and an optional, reassignable ranking list.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class OfficialRecommendRankItem(
    val title: String,
    var ranking_list: DynamicRankingList?=null
) : Serializable
