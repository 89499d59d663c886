/*
 * Wraps showSelectGameDlg as a no-argument callback, with the same behaviour as
 * ShowSelectGameDlgAction.
 */
package com.galrodex.zaldador.ui

class ShowSelectGameDlgAltAction(private val fragment: ServerHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.showSelectGameDlg()
    }
}
