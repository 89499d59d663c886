/*
 * Serializable value pairing a string id with a nullable Long total.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class DeleteLogicBean(
    val id: String,
    val total: Long?
): Serializable
