/*
 * Zero-argument callback that calls the fragment's transferGroupOwner.
 */
package com.galrodex.zaldador.ui.user.ui

class TransferGroupOwnerFunction(private val fragment: UserInfoDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.transferGroupOwner()
    }
}
