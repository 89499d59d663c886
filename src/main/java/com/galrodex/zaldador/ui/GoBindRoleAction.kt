/*
 * Opens the game bind flow with the KEY_FROM_DAY_DAY_POP source key.
 */
package com.galrodex.zaldador.ui

internal class GoBindRoleAction(private val homeFragment: ServerHomeFragment) : (() -> Unit) {
    override fun invoke() {
        homeFragment.jumpGameBindMethod("KEY_FROM_DAY_DAY_POP")
    }
}
