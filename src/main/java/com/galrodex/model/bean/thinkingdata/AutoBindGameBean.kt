/*
 * Serializable record of a game name and an error message, both nullable and defaulting to empty
 * strings.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class AutoBindGameBean(
    var game: String? = "",
    var errorMsg: String? = ""
) : Serializable
