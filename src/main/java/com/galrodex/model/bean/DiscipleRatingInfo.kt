/*
 * Serializable holder for a mutable, nullable list of MentorRelationTag entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class DiscipleRatingInfo(
    var tags: ArrayList<MentorRelationTag>?,
) : Serializable
