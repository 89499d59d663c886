/*
 * Holds a game's name and icon; background lives outside equals and copy.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GameInfo(
    var name: String?,
    var icon: String?
) : Serializable {
    var background: String? = ""
}
