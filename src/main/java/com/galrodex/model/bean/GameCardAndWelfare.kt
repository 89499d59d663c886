/*
 * Pairs an optional game card with its VIP welfare; equality is by reference.
 */
package com.galrodex.model.bean

import java.io.Serializable

class GameCardAndWelfare (
    var game_card: GameCard? = null,
    var vip_member_game_welfare: VipMemberGameWelfare? = null,
) : Serializable
