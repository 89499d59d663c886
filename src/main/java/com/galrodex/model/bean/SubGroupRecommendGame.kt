/*
 * Serializable wrapper around a nullable list of recommended circle entries.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class SubGroupRecommendGame(
    val list: ArrayList<SubGroupRecommendGameBean>?
) : Serializable
