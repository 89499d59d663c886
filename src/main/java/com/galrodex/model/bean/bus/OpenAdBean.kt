/*
 * Serializable immutable value pairing a nullable integer type with a nullable string-to-string
 * parameter map.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class OpenAdBean(
    val type: Int?,
    val params: Map<String, String>?
) : Serializable
