/*
 * Serializable pairing of a url with a nullable list of Question entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CommonQuestion(
    val url: String?,
    val questions: ArrayList<Question>?
) : Serializable
