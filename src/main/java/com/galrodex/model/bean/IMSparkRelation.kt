/*
 * Serializable pair of a nullable target user id and a required SparkRelation.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class IMSparkRelation(
    val target_user_id: String?,
    val spark_relation: SparkRelation
) : Serializable
