/*
 * Serializable record of an integer type and a nullable game name that defaults to an empty
 * string.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class DiscoverGameOpenBean(
    var type: Int,
    var game: String? = ""
) : Serializable
