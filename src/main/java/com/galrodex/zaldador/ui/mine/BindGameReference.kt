/*
 * Forwards a game, server and role ID triple to the fragment's bindGame.
 */
package com.galrodex.zaldador.ui.mine

class BindGameReference(private val mineFragment: MineFragment) : Function3<Int, String, String, Unit> {
    override fun invoke(gameID: Int, serverID: String, roleID: String) {
        mineFragment.bindGame(gameID, serverID, roleID)
    }
}
