/*
 * Serializable pairing of a nullable dynamic id with its nullable Long vote count.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class UserVoteCount(
    val dynamicId: String?,
    val userVoteCount: Long?
): Serializable
