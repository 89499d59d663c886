/*
 * After an ownership transfer succeeds, shows a confirmation toast and closes the dialog. Unlike
 * the other success handlers, it posts no bus event.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString

class TransferOwnerSuccess(private val fragment: UserInfoDialogFragment) : Function1<Void, Unit> {
    override fun invoke(it: Void) {
        ToastUtils.showShort(fragment.getFragmentString(R.string.sub_group_transfer_group_owner_succ))
        fragment.dismiss()
    }
}
