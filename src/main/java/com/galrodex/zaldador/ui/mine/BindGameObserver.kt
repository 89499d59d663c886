/*
 * After a bind result, reloads the game card and welfare for mCurServerID. The reload is skipped
 * when mCurServerID is null, and an empty role ID is sent when none comes back.
 */
package com.galrodex.zaldador.ui.mine

import com.galrodex.model.bean.BindGameBase

class BindGameObserver(private val mineFragment: MineFragment) : Function1<BindGameBase, Unit> {
    override fun invoke(bind: BindGameBase) {
        mineFragment.mCurServerID?.let { it1 ->
            mineFragment.getGameCardAndWelfare(
                it1, bind.bind_game?.role_id ?: ""
            )
        }
    }
}
