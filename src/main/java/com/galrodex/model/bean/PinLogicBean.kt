/*
 * Pairs a non-null activity id with a non-null comment id in one Java-serializable value.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class PinLogicBean(
    val activity_id: String,
    val comment_id: String
) : Serializable
