/*
 * Holds a card list and auto-bind tip; has_auto_bind has no default.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GameCardsManager(
    val auto_bind_tip: String? = "",
    val has_auto_bind: Boolean,
    val game_cards: ArrayList<GameCard>? = null
) : Serializable
