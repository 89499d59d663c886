/*
 * Wraps ServerHomeFragment.showSelectGameDlg as a no-argument callback.
 */
package com.galrodex.zaldador.ui

class ShowSelectGameDlgAction(private val fragment: ServerHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.showSelectGameDlg()
    }
}
