/*
 * Serializable data class for one game role's card, where every field is nullable and the page URL
 * has no default.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GameCard(
    val server_id: String? = "",
    val game_type: Int? = null,
    val game_name: String? = "",
    val role_id: String? = "",
    val world_id: String? = "",
    val world_name: String? = "",
    val background: String? = "",
    val role_name: String? = "",
    val role_avatar: String? = "",
    val level: String? = "",
    val numerics: List<GameNumeric>? = null,
    val game_personal_page_url: String?
) : Serializable {
    /**
     * These two sit in the class body, so equals, hashCode, toString and copy ignore them.
     */
    val game_card_id: String? = ""
    val game_icon: String? = ""
}
