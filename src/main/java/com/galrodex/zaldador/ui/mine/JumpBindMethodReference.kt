/*
 * Forwards an optional game, which may be null, straight to the fragment's jumpBindMethod.
 */
package com.galrodex.zaldador.ui.mine

import com.galrodex.model.bean.GameBean

class JumpBindMethodReference(private val mineFragment: MineFragment) : Function1<GameBean?, Unit> {
    override fun invoke(gameInfo: GameBean?) {
        mineFragment.jumpBindMethod(gameInfo)
    }
}
