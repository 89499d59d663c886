/*
 * Zero-argument callback that calls the fragment's kickOutGroup.
 */
package com.galrodex.zaldador.ui.user.ui

class KickOutGroupFunction(private val fragment: UserInfoDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.kickOutGroup()
    }
}
