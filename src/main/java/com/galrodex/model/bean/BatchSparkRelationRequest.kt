/*
 * Serializable holder of a list of target user id strings.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BatchSparkRelationRequest(val target_user_ids: ArrayList<String>) : Serializable
