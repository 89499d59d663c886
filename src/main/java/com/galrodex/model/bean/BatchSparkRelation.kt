/*
 * Serializable wrapper around one list of IMSparkRelation entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BatchSparkRelation(val relations: ArrayList<IMSparkRelation>): Serializable
