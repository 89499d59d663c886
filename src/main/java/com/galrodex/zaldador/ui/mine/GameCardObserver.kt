/*
 * Splits a combined game card and VIP welfare response into the fragment's two separate update
 * calls.
 */
package com.galrodex.zaldador.ui.mine

import com.galrodex.model.bean.GameCardAndWelfare

class GameCardObserver(private val mineFragment: MineFragment) : Function1<GameCardAndWelfare, Unit> {
    override fun invoke(data: GameCardAndWelfare) {
        mineFragment.updateGameCard(data.game_card)
        mineFragment.updateGameWelfare(data.vip_member_game_welfare)
    }
}
