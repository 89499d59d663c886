/*
 * Wraps ServerHomeFragment.bindSelectedGame as a no-argument callback that can be passed around.
 */
package com.galrodex.zaldador.ui

class BindSelectedGameAction(private val fragment: ServerHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.bindSelectedGame()
    }
}
