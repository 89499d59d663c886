/*
 * Serializable persona record made of text fields plus a nullable list of feature words.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class PersonaInfoBean(
    val persona: String?,
    val profile: String?,
    val title: String?,
    val background: String?,
    val feature_words: ArrayList<String>?,
): Serializable
