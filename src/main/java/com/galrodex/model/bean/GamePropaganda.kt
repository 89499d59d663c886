/*
 * Mutable, serializable record of a category code, a URL and a first-frame string.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GamePropaganda(
    var category: Int,
    var url: String,
    var first_frame: String
) : Serializable
