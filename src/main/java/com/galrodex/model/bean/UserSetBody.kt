/*
 * Wraps a nullable map of string keys to string values as a serializable body.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UserSetBody(
    val props: Map<String, String>?,
) : Serializable
