/*
 * Runs after an unblock succeeds: it clears is_in_self_blacklist on the loaded profile, shows a
 * confirmation toast, then closes the dialog, mirroring BlockUserSuccessHandler.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.stringInFragment

class UnblockUserSuccessHandler(private val fragment: UserInfoDialogFragment) :
    (Void) -> Unit {
    override fun invoke(p1: Void) {
        fragment.personalInfoBean?.is_in_self_blacklist = false
        ToastUtils.showShort(fragment.stringInFragment(R.string.already_relieve))
        fragment.dismiss()
    }
}
