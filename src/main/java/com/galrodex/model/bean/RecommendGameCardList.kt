/*
 * Serializable wrapper around a nullable list of RecommendGameCard entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RecommendGameCardList(var list: ArrayList<RecommendGameCard>?) : Serializable
